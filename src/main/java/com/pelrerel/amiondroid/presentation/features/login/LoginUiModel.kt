/*
 * Defines the states of a login screen as variants of LoginUiModel: a selector that reports user
 * actions through one events callback, a web view, a loading state, and a "sign in as" card.
 * Webview and SignInAs can carry the Loading state next to their content, or null.
 */
package com.pelrerel.amiondroid.presentation.features.login

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel

interface LoginUiModel : UiModel {
    /**
     * Unlike SignInAs, this variant sends its events through a plain function and not an
     * EventHandler.
     */
    data class Selector(val events: (Event) -> Unit) : LoginUiModel {
        sealed interface Event : UiEvent {
            data object OnTrackScreen : Event
            data object OnLoginShown : Event
            data object OnRegisterShown : Event
            data object OnSupportAndFeedbackShown : Event

            data object OnLoginClicked : Event
            data object OnRegisterClicked : Event
            data object OnSupportAndFeedbackClicked : Event

            data object DebugDrawerUnlockTap : Event
        }
    }

    data class Webview(
        val loadingUiModel: Loading?,
        val generalWebViewUiModel: GeneralWebViewUiModel,
    ) : LoginUiModel

    data object Loading : LoginUiModel {
        override fun toString(): String = "Loading"
    }

    data class SignInAs(
        val profileImage: String,
        val name: String,
        val email: String,
        val buttonText: String,
        val loadingUiModel: Loading?,
        val eventHandler: EventHandler<Event>,
    ) : LoginUiModel {
        /**
         * This Event shares its simple name with Selector.Event, so code outside must qualify
         * which one it means.
         */
        sealed interface Event : UiEvent {
            data object OnSignInAsClicked : Event
            data object OnNotMeClicked : Event
        }
    }
}
