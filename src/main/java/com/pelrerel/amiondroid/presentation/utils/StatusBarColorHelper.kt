/*
 * Sets the hosting activity's status bar colour and icon style from a BaseFragment. The colour is
 * chosen first. The light-status-bar flag is then added to or cleared from the decor view's
 * existing flags, and the colour is applied last.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseFragment

fun BaseFragment.setStatusBarTransparent(
    isLightStatusBar: Boolean,
    @ColorRes colorRes: Int,
    useQaColor: Boolean = false,
) {
    val activity = requireActivity()
    // A QA colour wins whenever useQaColor is true. Otherwise a light bar gets a transparent
    // colour, and a dark bar uses colorRes as passed.
    val statusBarColor = if (isLightStatusBar && !useQaColor) {
        activity.getColor(android.R.color.transparent)
    } else if (useQaColor) {
        ContextCompat.getColor(activity, R.color.qa_status)
    } else {
        colorRes
    }

    // Only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is changed; every other bit of the current flags is
    // kept.
    activity.window.decorView.systemUiVisibility = if (isLightStatusBar) {
        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    activity.window.statusBarColor = statusBarColor
}
