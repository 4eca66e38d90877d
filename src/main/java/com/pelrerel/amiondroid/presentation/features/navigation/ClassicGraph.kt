/*
 * Declares a navigation graph nested inside BottomNavGraph, not marked as its start.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
@BottomNavGraph
annotation class ClassicGraph(
    @Suppress("unused")
    val start: Boolean = false,
)
