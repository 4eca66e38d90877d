package com.pelrerel.amiondroid.domain.utils

import android.os.Build
import com.pelrerel.amiondroid.domain.BuildConfig

/**
 * Build values and device facts, read in one place.
 */
object BuildConfigWrapper {
    val debug: Boolean = BuildConfig.DEBUG
    val buildType: String = BuildConfig.BUILD_TYPE
    val bugSnagApiKey: String = BuildConfig.BUGSNAG_API_KEY
    val isQaRepeatoBuild: Boolean = BuildConfig.QA_REPEATO

    fun getModel(): String = Build.MODEL

    fun getOsName(): String = "Android"

    fun getOsVersion(): String = Build.VERSION.RELEASE
}
