/*
 * Declares the navigation graph that AuthenticatedNavGraph opens on as its start graph.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
@AuthenticatedNavGraph(start = true)
annotation class BottomNavGraph(
    @Suppress("unused")
    val start: Boolean = false,
)
