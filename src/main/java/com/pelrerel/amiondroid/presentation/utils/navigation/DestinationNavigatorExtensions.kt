package com.pelrerel.amiondroid.presentation.utils.navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction

/** Simple version to allow us to navigate with popUpTo without the NavController object. */
fun DestinationsNavigator.navigateAndPopUpTo(destination: Direction, popTo: Direction) =
    navigate(destination) {
        // Pop up to the route you want to remove
        popUpTo(
            route = popTo.route
        ) {
            // Remove the popTo destination itself as well
            inclusive = true
        }
    }
