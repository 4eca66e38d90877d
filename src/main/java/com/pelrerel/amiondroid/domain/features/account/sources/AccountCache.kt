/*
 * Declares a local store for login accounts, staff pages per account, departments and groups per
 * account, a profile and schedule subscriptions. Getters do not suspend and many return null,
 * while several writes and deletes suspend. Staff is stored as pages per username but observed as
 * a flat list of StaffDataModel.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import kotlinx.coroutines.flow.Flow

interface AccountCache {
//Login Account
    suspend fun putLoginAccount(dataModel: AccountDataModel): Unit
    fun getLoginAccounts(): List<AccountDataModel>?
    suspend fun deleteLoginAccount(accountUsername: String): Unit
    fun observeLoginAccounts(): Flow<List<AccountDataModel>>

//Staff
    suspend fun putStaff(accountUsername: String, staff: Page<StaffDataModel>): Unit
    /**
     * Its return type is not nullable, so callers always get a list, possibly empty, where other
     * getters may give null.
     */
    fun getStaff(accountUsername: String): List<Page<StaffDataModel>>

    fun observeStaff(accountUsername: String): Flow<List<StaffDataModel>>
    suspend fun deleteScheduleSubscriptionCacheForLogin(accountUsername: String): Unit

//Departments
    fun putDepartments(accountUsername: String, departments: List<AccountDataModel>?)
    fun getDepartments(accountUsername: String): List<AccountDataModel>?

//Groups
    fun putGroups(accountUsername: String, groups: List<GroupDataModel>?)
    fun getGroups(accountUsername: String): List<GroupDataModel>?

    fun putDoxProfile(dataModel: DoxProfileDataModel)
    /**
     * Takes no key, unlike AccountRepository.getDoxProfile, which takes a uuid.
     */
    fun getDoxProfile(): DoxProfileDataModel?

    //Clear
    fun clearAccountCache()

    suspend fun deleteScheduleSubscription(accountUsername: String, staffId: Long): Unit
    suspend fun deleteScheduleSubscriptions(accountUsername: String): Unit
    /**
     * Takes the whole subscription list with no account username, unlike the two deletes above it,
     * which are keyed by accountUsername.
     */
    suspend fun putScheduleSubscriptions(schedules: List<ScheduleDataModel>): Unit
    fun getScheduleSubscriptions(): List<ScheduleDataModel>?
    fun observerScheduleSubscription(): Flow<List<ScheduleDataModel>>
}
