/*
 * Declares a navigation graph annotation nested directly under the root graph, not as its start.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class AuthenticatedNavGraph(
    @Suppress("unused")
    val start: Boolean = false,
)
