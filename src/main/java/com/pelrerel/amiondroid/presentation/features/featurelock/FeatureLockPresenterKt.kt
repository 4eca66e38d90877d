/*
 * Route-title constants for matching routes and looking up first-time explainers.
 */
@file:JvmName("FeatureLockPresenterKt")

package com.pelrerel.amiondroid.presentation.features.featurelock

const val MESSAGES_ROUTE_TITLE = "message_inbox_screen"

const val MESSAGE = "message"
