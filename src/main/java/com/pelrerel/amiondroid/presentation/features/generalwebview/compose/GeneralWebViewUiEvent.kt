/*
 * Events the web view clients emit to the screen, each a data class so that equal payloads compare
 * equal.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.net.Uri
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import org.json.JSONObject

interface GeneralWebViewUiEvent : UiEvent {
    data class OnLoad(val url: Uri?) : GeneralWebViewUiEvent
    /**
     * Non-null because it is emitted only after the null check.
     */
    data class HandleOverride(val url: Uri) : GeneralWebViewUiEvent
    data class HandleAnalytics(val json: JSONObject) : GeneralWebViewUiEvent
    data class OnWebViewError(
        val url: Uri?,
        val errorCode: Int?,
        val errorMessage: String?,
    ) : GeneralWebViewUiEvent
    data class OnProgressChanged(val newProgress: Int) : GeneralWebViewUiEvent
}
