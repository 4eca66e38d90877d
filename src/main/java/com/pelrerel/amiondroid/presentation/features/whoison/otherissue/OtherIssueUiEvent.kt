/*
 * Events sent to the screen; ShowSnackBar carries text that OtherIssueFragment shows in a
 * snackbar.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.otherissue

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class OtherIssueUiEvent : UiEvent {
    data class ShowSnackBar(val message: String) : OtherIssueUiEvent()
}
