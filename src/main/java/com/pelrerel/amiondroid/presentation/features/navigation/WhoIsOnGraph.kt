/*
 * Declares a graph that is the start graph of BottomNavGraph.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph

@BottomNavGraph(start = true)
@NavGraph
annotation class WhoIsOnGraph(
    val start: Boolean = false,
)
