/*
 * Wraps a DestinationsNavigator in a DestinationNavigatorWrapper, typed only as NavigationWrapper.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

fun DestinationsNavigator.toWrapper(): NavigationWrapper = DestinationNavigatorWrapper(this)
