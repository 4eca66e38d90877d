/*
 * Holds the routes that get a transparent status bar; it is empty.
 */
@file:JvmName("ComposeFragmentKt")

package com.pelrerel.amiondroid.presentation.compose

internal val translucentStatusBarRoutes: Set<String> = emptySet()
