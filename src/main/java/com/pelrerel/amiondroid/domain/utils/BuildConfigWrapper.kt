/*
 * Gathers the generated BuildConfig constants and a few android.os.Build device facts behind one
 * object, part of them through the SegmentConfig interface.
 */
package com.pelrerel.amiondroid.domain.utils

import android.os.Build
import com.pelrerel.amiondroid.domain.BuildConfig

/**
 * Build values and device facts, read in one place.
 */
object BuildConfigWrapper : SegmentConfig {
    /**
     * The four overrides serve SegmentConfig; the values after them are reached only through this
     * object.
     */
    override val debug: Boolean = BuildConfig.DEBUG
    override val segmentToken: String = BuildConfig.SEGMENT_TOKEN
    override val devSegmentToken: String = BuildConfig.DEV_SEGMENT_TOKEN
    override val stagingSegmentToken: String = BuildConfig.STAGING_SEGMENT_TOKEN
    val buildType: String = BuildConfig.BUILD_TYPE
    val bugSnagApiKey: String = BuildConfig.BUGSNAG_API_KEY
    val isQaRepeatoBuild: Boolean = BuildConfig.QA_REPEATO

    fun getModel(): String = Build.MODEL

    fun getOsName(): String = "Android"

    fun getOsVersion(): String = Build.VERSION.RELEASE
}
