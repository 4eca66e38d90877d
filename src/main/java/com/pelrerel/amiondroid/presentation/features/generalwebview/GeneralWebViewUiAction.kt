/*
 * Callbacks that the web view clients report to, each with a default, so an implementer overrides
 * only what it needs.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.net.Uri
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.bases.UiAction

interface GeneralWebViewUiAction : UiAction {

    /**
     * By default this only logs the URL with its code and message, any of which may be null.
     */
    fun onWebViewError(url: Uri?, errorCode: Int?, errorMessage: String?) {
        log(
            "Error while loading url: $url \n " +
                "error: $errorCode -- $errorMessage"
        )
    }

    fun onLoad(url: Uri?): Boolean = true

    fun onProgressChanged(progress: Int) {}

    fun handleUrl(url: Uri?): Boolean = false

    fun handlePhone(uri: Uri?): Boolean = false

    fun handleEmail(uri: Uri?): Boolean = false
}
