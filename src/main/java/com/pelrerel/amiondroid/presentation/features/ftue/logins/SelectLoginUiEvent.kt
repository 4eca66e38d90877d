/*
 * Events the login-selection screen sends: choosing an account by its username, or asking to add a
 * new login.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface SelectLoginUiEvent : UiEvent {
    data class OnSelectLogin(val accountUsername: String) : SelectLoginUiEvent
    object OnAddNewLogin : SelectLoginUiEvent
}
