/*
 * Declares a non-start navigation graph under AuthenticatedNavGraph, beside its start graph
 * BottomNavGraph.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
@AuthenticatedNavGraph
annotation class FtueGraph(
    @Suppress("unused")
    val start: Boolean = false,
)
