/*
 * Declares suspend-based storage of account selections keyed by username: a one-off read, an
 * observable stream, a write and a delete.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionsDataModel
import kotlinx.coroutines.flow.Flow

interface AccountSelectionsRoom {
    /**
     * The nullable result lets an implementation report that a username has no stored selections.
     */
    suspend fun getAccountSelections(accountUsername: String): AccountSelectionsDataModel?
    suspend fun observeAccountSelections(accountUsername: String): Flow<AccountSelectionsDataModel?>
    suspend fun putAccountSelections(accountSelections: AccountSelectionsDataModel)
    suspend fun deleteAccountSelections(accountUsername: String)
}
