/*
 * Declares the account feature's contract for login accounts, staff lists and searches, coworkers,
 * departments, groups, a profile, schedule subscriptions and a full clear. Suspend methods are
 * one-shot reads or writes, and Flow-returning methods can be collected for updates. Several fetch
 * and search calls return Unit, so callers read their data through the matching observe method or
 * cached getter.
 */
package com.pelrerel.amiondroid.domain.features.account.repositories

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    suspend fun putLoginAccount(account: AccountDataModel): Unit
    suspend fun getLoginAccounts(): List<AccountDataModel>
    fun observeLoginAccounts(): Flow<List<AccountDataModel>>
    suspend fun fetchLoginAccounts(): List<AccountDataModel>
    /**
     * Takes only a username and returns the resulting AccountDataModel, whereas putLoginAccount
     * takes a full model and returns nothing.
     */
    suspend fun addLoginAccount(accountUsername: String): AccountDataModel
    suspend fun deleteLoginAccount(accountUsername: String): Unit
    suspend fun clearLoginAccount(accountUsername: String): Unit

    suspend fun fetchStaff(accountUsername: String): Unit
    /**
     * Returns nothing; observeStaffSearch and getCachedStaff, keyed by the same accountUsername
     * and query, expose the results as a list of pages.
     */
    suspend fun searchForStaff(accountUsername: String, query: String, page: Int): Unit
    fun observeStaffSearch(accountUsername: String, query: String): Flow<List<Page<StaffDataModel>>>
    fun observeStaff(accountUsername: String): Flow<List<StaffDataModel>>
    fun getCachedStaff(accountUsername: String, query: String): List<Page<StaffDataModel>>?

    fun observeCoworkers(query: String): Flow<List<Page<StaffDataModel>>>
    /**
     * Unlike the staff calls, it takes no account username; observeCoworkers exposes pages for the
     * same query.
     */
    suspend fun fetchCoworkers(query: String, firstPageOnly: Boolean): Unit
    suspend fun getDepartments(accountUsername: String): List<AccountDataModel>
    suspend fun getGroups(accountUsername: String): List<GroupDataModel>

    suspend fun getDoxProfile(uuid: String): DoxProfileDataModel

    suspend fun getScheduleSubscriptions(): List<ScheduleDataModel>
    suspend fun deleteScheduleSubscription(accountUsername: String, staffId: Long): Unit
    suspend fun clearScheduleSubscriptions(accountUsername: String): Unit
    /**
     * own is a plain Boolean here, while AccountSource.postScheduleSubscription accepts a nullable
     * one.
     */
    suspend fun addScheduleSubscription(accountUsername: String, staffId: Long, own: Boolean): ScheduleDataModel
    fun observeScheduleSubscriptions(): Flow<List<ScheduleDataModel>>

    suspend fun clear(): Unit
}
