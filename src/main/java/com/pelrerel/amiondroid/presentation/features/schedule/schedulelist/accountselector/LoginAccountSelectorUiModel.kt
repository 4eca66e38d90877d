/*
 * Models the selector as either Loading or Data holding the accounts to show. Each account pairs a
 * display name with a handler for its events.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface LoginAccountSelectorUiModel : UiModel {
    data class Data(
        val accounts: List<Account>,
    ) : LoginAccountSelectorUiModel {
        /**
         * The handler takes the selection event, so the screen only reports a tap and the
         * presenter decides what happens next.
         */
        data class Account(
            val name: String,
            val events: EventHandler<Event>,
        ) {
            sealed interface Event : UiEvent {
                data object OnAccountSelected : Event
            }
        }
    }

    data object Loading : LoginAccountSelectorUiModel
}
