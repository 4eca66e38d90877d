/*
 * Models the account settings screen as one of three states: loading, error, or loaded data. The
 * loaded state carries the current account, whether account switching is shown, and the account
 * list, each with its own event handler for user actions.
 */
package com.pelrerel.amiondroid.presentation.features.settings.account

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface AccountsUiModel : UiModel {

    data object Loading : AccountsUiModel

    /**
     * Screen-level events for switching or adding an account go through this handler, separate
     * from each account's handler.
     */
    data class Data(
        val currentAccount: Account,
        val showSwitchAccounts: Boolean,
        val accounts: List<Account>,
        val events: EventHandler<Event>
    ) : AccountsUiModel {

        sealed interface Event : UiEvent {
            data object OnSwitchAccount : Event
            data object OnAddAccount : Event
        }

        data class Account(
            val name: String,
            val events: EventHandler<Event>
        ) {

            sealed interface Event : UiEvent {
                data object OnAccountDetails : Event
            }
        }
    }

    data object Error : AccountsUiModel
}
