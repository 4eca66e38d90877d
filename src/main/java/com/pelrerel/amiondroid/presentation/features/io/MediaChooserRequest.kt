package com.pelrerel.amiondroid.presentation.features.io

import android.net.Uri

/**
 * Callback for one media pick or capture; each request ends in either onSuccess or onFailed.
 */
interface MediaChooserRequest {
    /**
     * The file that was selected/picked will be given
     */
    fun onSuccess(uri: Uri)

    /**
     * In case of some error, action won't be performed,
     * also this will be used in case if user cancelled, or denied to take the picture
     */
    fun onFailed() = Unit

}
