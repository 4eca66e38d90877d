/*
 * Declares a store for login accounts and, for each account, its groups and departments. None of
 * its methods suspend, and its getters may return null.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel

interface AccountRoom {
    fun putLoginAccount(account: AccountDataModel)
    fun getLoginAccounts(): List<AccountDataModel>?
//reset functions
    fun clearAllAccounts()
    /**
     * Clears the account for a single login username, unlike clearAllAccounts.
     */
    fun clearAccount(loginUsername: String)

    fun putGroups(accountUsername: String, groups: List<GroupDataModel>?)
    fun getGroups(loginUsername: String): List<GroupDataModel>?

    fun putDepartments(accountUsername: String, departments: List<AccountDataModel>?)
    fun getDepartments(loginUsername: String): List<AccountDataModel>?
}
