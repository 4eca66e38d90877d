/*
 * Holds one navigation graph's route, start route, own destinations and child graphs as a
 * NavGraphSpec.
 */
package com.pelrerel.amiondroid.presentation

import com.pelrerel.amiondroid.presentation.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * Built once at construction with associateBy, so a duplicated route keeps only the last
     * destination; destinations of nested graphs are not included.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
