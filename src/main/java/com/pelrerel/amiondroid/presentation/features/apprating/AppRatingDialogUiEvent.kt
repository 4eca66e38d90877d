/*
 * Events the rating dialog's view model sends to its fragment. Only SendFeedback carries data: the
 * email body.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class AppRatingDialogUiEvent : UiEvent {
    object LaunchPlayStore : AppRatingDialogUiEvent()
    class SendFeedback(val supportEmailData: String) : AppRatingDialogUiEvent()
    object Dismiss : AppRatingDialogUiEvent()
}
