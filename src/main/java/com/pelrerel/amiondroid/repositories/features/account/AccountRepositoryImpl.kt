/*
 * Coordinates account, schedule-subscription, department, group, staff, coworker and profile data
 * between a remote source, in-memory caches and Room-backed stores. Most reads check the cache
 * first, then Room for the kinds it holds, then the remote, and write results back so later reads
 * stop earlier. Mutations call the remote first and only then update or clear local copies. Each
 * kind of fetch is serialized by its own Mutex, and the observe methods hand out cache flows, two
 * of which load data when collection starts.
 */
package com.pelrerel.amiondroid.repositories.features.account

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.errors.ServerException
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom
import com.pelrerel.amiondroid.domain.features.account.sources.CoworkersCache
import com.pelrerel.amiondroid.domain.features.account.sources.StaffSearchCache
import com.pelrerel.amiondroid.domain.features.session.sources.SessionGqlSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single

/**
 * Registered with Koin as a single instance, so every caller of this repository shares the same
 * locks.
 */
@Single
internal class AccountRepositoryImpl(
    private val remote: AccountSource,
    private val accountCache: AccountCache,
    private val accountRoom: AccountRoom,
    private val accountSyncRoom: AccountSyncRoom,
    private val staffSearchCache: StaffSearchCache,
    private val coworkersCache: CoworkersCache,
    private val sessionGqlSource: SessionGqlSource,
) : AccountRepository {
    // One lock per kind of data, so concurrent callers of the same fetch run one after another
    private val accountsLock = Mutex()
    private val subscriptionLock = Mutex()
    private val departmentsLock = Mutex()
    private val groupsLock = Mutex()
    private val doxProfileLock = Mutex()
    private val staffLock = Mutex()
    private val coworkerLock = Mutex()

    /**
     * The remote call must succeed before anything is stored; putLoginAccount then writes the
     * account to Room and the cache under accountsLock.
     */
    override suspend fun addLoginAccount(accountUsername: String): AccountDataModel {
        val account = remote.postLoginAccount(accountUsername)
        putLoginAccount(account)
        return account
    }
    override suspend fun addScheduleSubscription(
        accountUsername: String,
        staffId: Long,
        own: Boolean,
    ): ScheduleDataModel {
        // Only the newly created subscription is added to the cache, next to whatever is already
        // cached.
        val model = remote.postScheduleSubscription(accountUsername, staffId, own)
        accountCache.putScheduleSubscriptions(listOf(model))
        return model
    }

    /**
     * Wipes every local store. Nothing is sent to the remote.
     */
    override suspend fun clear() {
        accountCache.clearAccountCache()
        accountSyncRoom.clearAccountSyncs()
        accountRoom.clearAllAccounts()
        staffSearchCache.clearStaff()
        coworkersCache.clear()
    }

    /**
     * Removes only local copies of this login. deleteLoginAccount calls it after the remote
     * deletion.
     */
    override suspend fun clearLoginAccount(accountUsername: String) {
        accountCache.deleteLoginAccount(accountUsername)
        accountCache.deleteScheduleSubscriptionCacheForLogin(accountUsername)
        accountRoom.clearAccount(accountUsername)
        accountSyncRoom.deleteAccountSync(accountUsername)
    }

    override suspend fun clearScheduleSubscriptions(accountUsername: String) {
        accountCache.deleteScheduleSubscriptions(accountUsername)
    }

    override suspend fun deleteLoginAccount(accountUsername: String) {
        // The remote deletion runs first, so if it throws, the local copies stay in place.
        remote.deleteLoginAccount(accountUsername)
        clearLoginAccount(accountUsername)
    }

    override suspend fun deleteScheduleSubscription(accountUsername: String, staffId: Long) {
        remote.deleteScheduleSubscription(accountUsername, staffId)
        accountCache.deleteScheduleSubscription(accountUsername, staffId)
    }

    /**
     * Pages are tracked from the first cached entry for the query. A cached currentPage of 2 with
     * totalPages 5 fetches page 3. With no cache, page 0 and a default total of 1 fetch page 1. A
     * cached currentPage of 5 with totalPages 5 fetches nothing.
     */
    override suspend fun fetchCoworkers(query: String, firstPageOnly: Boolean) {
        coworkerLock.withLock {
            val cache = coworkersCache.getCoworkers(query)
            var page = cache?.firstOrNull()?.currentPage
            var totalPages = cache?.firstOrNull()?.totalPages
            // With firstPageOnly, nothing is fetched once a page for this query is already cached
            if (firstPageOnly && (page ?: 0) > 0) return@withLock
            // Totalpage is assumed to be 1 if there is no cache event
            if ((page ?: 0) >= (totalPages ?: 1)) return@withLock
            // Get the current page the user was on and query the next one
            page = (page ?: 0) + 1
            val result = remote.getCoworkers(
                query = query,
                perPage = COWORKERS_PAGE_SIZE,
                page = page
            )
            // Each call stores at most one new page, so callers load further pages with repeated
            // calls.
            coworkersCache.putCoworkers(query, result)
        }
    }

    override suspend fun fetchLoginAccounts(): List<AccountDataModel> = remote.getLoginAccounts()

    /**
     * Unlike fetchCoworkers, one call keeps fetching until the last page. With no cache it starts
     * at page 1. If the result reports currentPage 1 of totalPages 3, it then fetches pages 2 and
     * 3 and stops when currentPage equals totalPages.
     */
    override suspend fun fetchStaff(accountUsername: String) {
        staffLock.withLock {
            val cache = accountCache.getStaff(accountUsername)?.firstOrNull()
            var page = cache?.currentPage
            val totalPages = cache?.totalPages

            // Totalpage is assumed to be 1 if there is no cache event
            if ((page ?: 0) >= (totalPages ?: 1)) return@withLock
            // Get the current page the user was on and query the next one
            page = (page ?: 0) + 1
            var result = remote.getStaff(accountUsername, STAFF_PAGE_SIZE, page)
            while (true) {
                // Empty pages are skipped, but paging still continues from their currentPage.
                if (result.items.isNotEmpty()) {
                    accountCache.putStaff(accountUsername, result)
                }
                // Keep paging while there are still more pages to be queried.
                if (result.currentPage < result.totalPages) {
                    result = remote.getStaff(accountUsername, STAFF_PAGE_SIZE, result.currentPage + 1)
                    continue
                }
                break
            }
        }
    }

    override fun getCachedStaff(
        accountUsername: String,
        query: String,
    ): List<Page<StaffDataModel>>? = staffSearchCache.getStaff(accountUsername, query)

    /**
     * A null from the cache or Room means a miss. An empty list is returned as is. A Room hit is
     * copied into the cache, and a remote result is written to both.
     */
    override suspend fun getDepartments(accountUsername: String): List<AccountDataModel> {
        return departmentsLock.withLock {
            accountCache.getDepartments(accountUsername) ?: accountRoom.getDepartments(accountUsername)?.apply {
                accountCache.putDepartments(accountUsername, this)
            } ?: try {
                val res = remote.getDepartments(accountUsername)
                accountCache.putDepartments(accountUsername, res)
                accountRoom.putDepartments(accountUsername, res)
                res
            } catch (e: ServerException.BadRequest) {
                accountCache.putDepartments(accountUsername, emptyList())
                emptyList()
            }
        }
    }

    /**
     * The cache lookup takes no uuid, so once a profile is cached it is returned whatever uuid is
     * passed. The uuid is used only when fetching.
     */
    override suspend fun getDoxProfile(uuid: String): DoxProfileDataModel {
        return doxProfileLock.withLock {
            accountCache.getDoxProfile() ?: run {
                val result = sessionGqlSource.getDoxProfile(uuid)
                accountCache.putDoxProfile(result)
                result
            }
        }
    }

    /**
     * Same cache, Room, remote order as getDepartments, but any remote failure propagates to the
     * caller.
     */
    override suspend fun getGroups(accountUsername: String): List<GroupDataModel> {
        return groupsLock.withLock {
            accountCache.getGroups(accountUsername) ?: accountRoom.getGroups(accountUsername)?.apply {
                accountCache.putGroups(accountUsername, this)
            } ?: remote.getGroups(accountUsername).apply {
                accountCache.putGroups(accountUsername, this)
                accountRoom.putGroups(accountUsername, this)
            }
        }
    }

    /**
     * Remote results are put into the cache one account at a time and are not written to Room.
     */
    override suspend fun getLoginAccounts(): List<AccountDataModel> = accountsLock.withLock {
            accountCache.getLoginAccounts()
                ?: remote.getLoginAccounts().apply {
                    forEach { accountCache.putLoginAccount(it) }
                }
    }

    /**
     * Remote results fill the cache but are not persisted elsewhere.
     */
    override suspend fun getScheduleSubscriptions(): List<ScheduleDataModel> = subscriptionLock.withLock {
            accountCache.getScheduleSubscriptions()
                ?: remote.getScheduleSubscriptions().apply {
                    accountCache.putScheduleSubscriptions(this)
                }
    }

    override fun observeCoworkers(query: String): Flow<List<Page<StaffDataModel>>> {
        return coworkersCache.observeCoworkers(query)
    }

    /**
     * onStart runs getLoginAccounts before the cache flow is collected, so an empty cache is
     * filled from the remote. The emitted lists still come only from the cache flow. An exception
     * from the load surfaces in the flow.
     */
    override fun observeLoginAccounts(): Flow<List<AccountDataModel>> = accountCache.observeLoginAccounts().onStart {
        getLoginAccounts()
    }

    /**
     * Same pattern as observeLoginAccounts, loading subscriptions before collection starts.
     */
    override fun observeScheduleSubscriptions(): Flow<List<ScheduleDataModel>> = accountCache.observerScheduleSubscription().onStart {
        getScheduleSubscriptions()
    }

    override fun observeStaff(accountUsername: String) = accountCache.observeStaff(accountUsername)

    override fun observeStaffSearch(
        accountUsername: String,
        query: String,
    ) = staffSearchCache.observeStaff(accountUsername, query)

    /**
     * Holding accountsLock keeps this write from interleaving with the cache fill in
     * getLoginAccounts.
     */
    override suspend fun putLoginAccount(account: AccountDataModel) {
        accountsLock.withLock {
            accountRoom.putLoginAccount(account)
            accountCache.putLoginAccount(account)
        }
    }

    /**
     * The page number comes from the caller and no lock is taken. A blank query uses the
     * unfiltered staff request, and the result is stored under both the account and the query.
     */
    override suspend fun searchForStaff(accountUsername: String, query: String, page: Int) {
        staffSearchCache.putStaff(
            accountUsername,
            query,
            if (query.isBlank()) remote.getStaff(accountUsername, STAFF_PAGE_SIZE, page)
            else remote.getStaff(accountUsername, query, STAFF_PAGE_SIZE, page)
        )
    }

    /**
     * Sizes requested per remote page by the coworker and staff fetches.
     */
    companion object {
        const val COWORKERS_PAGE_SIZE = 10
        const val STAFF_PAGE_SIZE = 20
    }
}
