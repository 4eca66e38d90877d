/*
 * Holds one navigation graph as data and gives the library a lookup from route string to
 * destination, built from the destination list.
 */
package com.pelrerel.amiondroid.presentation.features

import com.pelrerel.amiondroid.presentation.features.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
  override val route: String,
  override val startRoute: Route,
  val destinations: List<TypedDestination<*>>,
  override val nestedNavGraphs: List<NavGraph> = emptyList(),
): NavGraphSpec {

  /**
   * This map is built once, when the graph is constructed. If two destinations share a route,
   * associateBy keeps the later one in the list.
   */
  override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
