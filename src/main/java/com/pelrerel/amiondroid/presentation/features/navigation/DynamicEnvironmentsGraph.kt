/*
 * Declares a navigation graph nested directly under the root graph, alongside
 * AuthenticatedNavGraph, and not marked as the start.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class DynamicEnvironmentsGraph(
    @Suppress("unused")
    val start: Boolean = false
)
