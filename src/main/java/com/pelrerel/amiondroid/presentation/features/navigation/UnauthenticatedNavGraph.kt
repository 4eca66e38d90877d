/*
 * Declares a navigation graph nested in the root graph; start marks its start destination.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class UnauthenticatedNavGraph(
    val start: Boolean = false,
)
