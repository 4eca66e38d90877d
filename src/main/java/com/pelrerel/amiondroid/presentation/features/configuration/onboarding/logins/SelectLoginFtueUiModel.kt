/*
 * Describes the state of a login-selection screen as a sealed set of UI models: a loading state
 * and two account-list states that differ only in whether an exit warning comes with them.
 * Screen-level events travel through the model's own handler, while each account carries a
 * separate handler.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningUiModel

sealed interface SelectLoginFtueUiModel : UiModel {

    data object Loading : SelectLoginFtueUiModel

    /**
     * Welcome is the only state that carries an ExitWarningUiModel; Switch holds the same accounts
     * and events without it.
     */
    data class Welcome(
        val exitWarningUiModel: ExitWarningUiModel,
        val accounts: List<Account>,
        val events: EventHandler<Event>
    ) : SelectLoginFtueUiModel

    data class Switch(
        val accounts: List<Account>,
        val events: EventHandler<Event>
    ) : SelectLoginFtueUiModel

    sealed interface Event : UiEvent {
        data object OnAddNewLogin : Event
    }

    /**
     * Each account owns its handler, so an OnSelectLogin event is sent through that account's own
     * handler rather than the screen's.
     */
    data class Account(
        val name: String,
        val enabled: Boolean,
        val events: EventHandler<Event>
    ) : UiModel {
        sealed interface Event : UiEvent {
            data object OnSelectLogin : Event
        }
    }
}
