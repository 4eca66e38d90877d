/*
 * Declares a non-start navigation graph inside BottomNavGraph, a sibling of ClassicGraph.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
@BottomNavGraph
annotation class MessagingGraph(
    @Suppress("unused")
    val start: Boolean = false,
)
