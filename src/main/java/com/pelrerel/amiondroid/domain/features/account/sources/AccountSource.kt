/*
 * Declares the remote side of the account feature: login accounts, staff and coworker pages,
 * schedule subscriptions, departments, groups, support requests and sending a page to a staff
 * member. Every method suspends. Calls returning Unit? give no data back. Paged calls take
 * nullable perPage and page, so callers may pass null for either.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost

/**
 * Remote data source; a failed request throws.
 */
interface AccountSource {
    /**
     * Creates the account on the remote side and returns the stored account.
     */
    suspend fun postLoginAccount(name: String): AccountDataModel
    suspend fun getLoginAccounts(): List<AccountDataModel>
    suspend fun deleteLoginAccount(accountUsername: String): Unit?

    suspend fun getStaff(accountUsername: String, perPage: Int?, page: Int?): Page<StaffDataModel>
    /**
     * This overload of getStaff adds a search query, and like the other one it returns a single
     * Page rather than a list.
     */
    suspend fun getStaff(accountUsername: String, query: String, perPage: Int?, page: Int?): Page<StaffDataModel>
    /**
     * query is nullable, so coworkers can be requested without a search term.
     */
    suspend fun getCoworkers(query: String?, perPage: Int?, page: Int?): Page<StaffDataModel>

    suspend fun postScheduleSubscription(accountUsername: String, staffId: Long, own: Boolean?): ScheduleDataModel
    suspend fun getScheduleSubscriptions(): List<ScheduleDataModel>
    suspend fun deleteScheduleSubscription(accountUsername: String, staffId: Long): Unit?

    suspend fun getDepartments(accountUsername: String): List<AccountDataModel>
    suspend fun getGroups(accountUsername: String): List<GroupDataModel>
    suspend fun postSupportRequest(supportRequestPost: SupportRequestPost): Unit?
    suspend fun sendPage(staffId: Long, body: String): Unit?
}
