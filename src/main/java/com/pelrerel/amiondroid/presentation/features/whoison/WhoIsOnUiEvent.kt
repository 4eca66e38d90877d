/*
 * Lists the one-time events the who-is-on screen receives, here a snackbar message.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.bases.UiEvent

interface WhoIsOnUiEvent : UiEvent {
    data class ShowSnackbar(val message: String) : WhoIsOnUiEvent
}
