/*
 * Keeps account data in memory: login accounts, one profile, departments and groups per username,
 * schedule subscriptions, and pages of staff per username. Login accounts, subscriptions and staff
 * sit in MapCache or ListCache objects whose observe() flows are mapped to plain lists here, while
 * the profile, departments and groups are plain fields read directly. Subscriptions are keyed by
 * joining account username, staff id and owner, and every delete method rebuilds that same key, so
 * put and delete must build it alike. clearAccountCache resets every store at once.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

/**
 * Koin keeps one instance, so every consumer shares these caches.
 */
@Single
class AccountCacheImpl : AccountCache {

    private val accountsCache = MapCache<String, AccountDataModel>()
    private var doxProfileCache: DoxProfileDataModel? = null

    /**
     * Stays null until the first putDepartments; a stored null list and an unknown username both
     * read back as null.
     */
    private var departmentsCache: HashMap<String, List<AccountDataModel>?>? = null

    private var groupsCache: HashMap<String, List<GroupDataModel>?>? = null

    private var scheduleSubscriptionsCache: MapCache<String, ScheduleDataModel> = MapCache()

    /**
     * One ListCache of pages per username, created on demand by putStaff or observeStaff.
     */
    private val staffCaches = HashMap<String, ListCache<Page<StaffDataModel>>>()

    override fun clearAccountCache() {
        accountsCache.clear()
        doxProfileCache = null
        groupsCache = null
        departmentsCache = null
        scheduleSubscriptionsCache.clear()
        staffCaches.clear()
    }

    override suspend fun deleteLoginAccount(accountUsername: String) {
        accountsCache.removeKey(accountUsername)
    }

    override suspend fun deleteScheduleSubscription(
        accountUsername: String,
        staffId: Long
    ) {
        // Finds matching subscriptions, rebuilds their keys and removes them; for username "ann",
        // staff id 42 and owner "x" the key is "ann42x".
        scheduleSubscriptionsCache.removeKeys(
            (
                scheduleSubscriptionsCache.entries?.values
                    ?: emptyList()
            ).filter {
                it.account.username == accountUsername && it.staff.id == staffId
            }.map {
                it.account.username + it.staff.id + it.owner
            }.toSet()
        )
    }

    /**
     * Drops every subscription of the username, whatever its staff or owner.
     */
    override suspend fun deleteScheduleSubscriptionCacheForLogin(accountUsername: String) {
        scheduleSubscriptionsCache.removeKeys(
            (
                scheduleSubscriptionsCache.entries?.values
                    ?: emptyList()
            ).filter {
                it.account.username == accountUsername
            }.map { it.account.username + it.staff.id + it.owner }
                .toSet()
        )
    }

    /**
     * Same filter as deleteScheduleSubscriptionCacheForLogin: every subscription of the username
     * goes.
     */
    override suspend fun deleteScheduleSubscriptions(accountUsername: String) {
        scheduleSubscriptionsCache.removeKeys(
            (
                scheduleSubscriptionsCache.entries?.values
                    ?: emptyList()
            ).filter {
                it.account.username == accountUsername
            }.map { it.account.username + it.staff.id + it.owner }
                .toSet()
        )
    }

    override fun getDepartments(accountUsername: String): List<AccountDataModel>? {
        return departmentsCache?.get(accountUsername)
    }

    override fun getDoxProfile(): DoxProfileDataModel? {
        return doxProfileCache
    }

    override fun getGroups(accountUsername: String): List<GroupDataModel>? {
        return groupsCache?.get(accountUsername)
    }

    override fun getLoginAccounts(): List<AccountDataModel>? {
        return accountsCache.entries?.values?.toList()
    }

    override fun getScheduleSubscriptions(): List<ScheduleDataModel>? {
        return scheduleSubscriptionsCache.entries?.values?.toList()
    }

    /**
     * Returns the stored pages unflattened, or an empty list when the username has no cache,
     * without creating one.
     */
    override fun getStaff(accountUsername: String): List<Page<StaffDataModel>> {
        return staffCaches[accountUsername]?.values ?: emptyList()
    }

    override fun observeLoginAccounts(): Flow<List<AccountDataModel>> {
        return accountsCache.observe().map {
            it.values.toList()
        }
    }

    /**
     * Creates the cache when missing so a caller observing before any putStaff is attached to the
     * cache that later pages go into.
     */
    override fun observeStaff(accountUsername: String): Flow<List<StaffDataModel>> {
        var entry = staffCaches[accountUsername]
        if (entry == null) {
            entry = ListCache()
            staffCaches[accountUsername] = entry
        }
        // Flattens all pages into one list, so pages of 2 and 3 staff give 5 entries.
        return entry.observe().map { values ->
            val staff = mutableListOf<StaffDataModel>()
            values.forEach { staff.addAll(it.items) }
            staff
        }
    }

    override fun observerScheduleSubscription(): Flow<List<ScheduleDataModel>> {
        return scheduleSubscriptionsCache.observe().map { entries ->
            entries.values.toList()
        }
    }

    override fun putDepartments(accountUsername: String, list: List<AccountDataModel>?) {
        if (departmentsCache == null) {
            departmentsCache = HashMap()
        }
        // Non-null here because of the check above; a null list is stored as given.
        departmentsCache!![accountUsername] = list
    }

    override fun putDoxProfile(doxProfileDataModel: DoxProfileDataModel) {
        doxProfileCache = doxProfileDataModel
    }

    override fun putGroups(accountUsername: String, list: List<GroupDataModel>?) {
        if (groupsCache == null) {
            groupsCache = HashMap()
        }
        groupsCache!![accountUsername] = list
    }

    override suspend fun putLoginAccount(dataModel: AccountDataModel) {
        accountsCache.addEntry(dataModel.username, dataModel)
    }

    /**
     * associateBy keeps the last schedule when two in the list share a key, and addEntries merges
     * them into the existing map.
     */
    override suspend fun putScheduleSubscriptions(schedules: List<ScheduleDataModel>) {
        scheduleSubscriptionsCache.addEntries(
            schedules.associateBy { it.account.username + it.staff.id + it.owner }
        )
    }

    override suspend fun putStaff(
        accountUsername: String,
        staff: Page<StaffDataModel>
    ) {
        // Makes the username's cache on first use, then appends the page to it.
        if (staffCaches.containsKey(accountUsername).not()) {
            staffCaches[accountUsername] = ListCache()
        }
        staffCaches[accountUsername]?.addValue(staff)
    }
}
