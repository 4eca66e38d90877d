/*
 * Lists the events of the accounts settings screen as a sealed UiEvent set.
 */
package com.pelrerel.amiondroid.presentation.features.settings.account

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface AccountsUiEvent : UiEvent {
    object AddAccount: AccountsUiEvent

    /**
     * Events with equal name and username values are equal.
     */
    data class OnAccountDetails(val name: String, val username: String): AccountsUiEvent

    object OnSwitchAccount: AccountsUiEvent
}
