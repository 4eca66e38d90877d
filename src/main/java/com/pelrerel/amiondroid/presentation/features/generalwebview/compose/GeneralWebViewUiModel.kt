/*
 * Holds the UI state for a web view: the address to load plus browser settings, two string lists
 * and two flags, each with a default except the URI.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.webkit.WebSettings
import androidx.compose.runtime.internal.StabilityInferred
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface GeneralWebViewUiModel : UiModel {
    /**
     * Only uri must be passed, and it may be null; by default caching is off, JavaScript is on,
     * both lists are empty and both flags are false.
     */
    @StabilityInferred(parameters = 0)
    data class Data(
        val uri: String?,
        val userAgent: String = "",
        val settingsCacheMode: Int = WebSettings.LOAD_NO_CACHE,
        val settingsJavascriptEnabled: Boolean = true,
        val overrideList: List<String> = emptyList(),
        val allowList: List<String> = emptyList(),
        val forceReload: Boolean = false,
        val supportAnalytics: Boolean = false,
    ) : GeneralWebViewUiModel
}
