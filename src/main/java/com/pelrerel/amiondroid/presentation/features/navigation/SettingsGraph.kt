/*
 * Marks destinations that belong to a settings graph nested under AuthenticatedNavGraph.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.annotation.NavGraph

@AuthenticatedNavGraph
@NavGraph
annotation class SettingsGraph(
    val start: Boolean = false,
)
