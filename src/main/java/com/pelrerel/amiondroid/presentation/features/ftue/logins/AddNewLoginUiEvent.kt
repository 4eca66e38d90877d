/*
 * Events the add-login screen sends to its presenter.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface AddNewLoginUiEvent : UiEvent {
    object OnTryLogin : AddNewLoginUiEvent
    /**
     * Carries the full current text, which replaces the stored input.
     */
    data class OnLoginInputChange(val loginInput: String) : AddNewLoginUiEvent
    object OnTrackScreen : AddNewLoginUiEvent
}
