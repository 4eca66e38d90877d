package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.BundleToNotificationBlockedHelper

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object BundleToNotificationBlockedHelperDefinition
    : Function2<cc4, bm3, BundleToNotificationBlockedHelper> {

    // Takes nothing from the scope, so each call returns a new instance with no dependencies.
    override fun invoke(scope: cc4, it: bm3) = BundleToNotificationBlockedHelper()
}
