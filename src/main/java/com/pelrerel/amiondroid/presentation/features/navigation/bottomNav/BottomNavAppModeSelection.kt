/*
 * Matches the current route against the bottom-nav items, storing the match in Compose state and
 * persisting its route.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase

/**
 * Updates the saved tab selection when navigation occurs to reflect the new destination.
 */
internal fun selectTabForDestination(
    currentDestination: NavDestination?,
    impl: BottomNavPresenterImpl,
    lastValidSelected: MutableState<BottomNavPresenterImpl.BottomNavItem>,
) {
    // A missing destination or route leaves the selection unchanged.
    val route = currentDestination?.route ?: return
    val selectedItem =
        BottomNavPresenterImpl.BottomNavItem.entries
            .find { it.route == route }

    // Routes outside the bottom-nav items keep the last valid selection, so the bar stays
    // highlighted.
    if (selectedItem != null) {
        lastValidSelected.value = selectedItem
        impl.setSavedSelectedTabUseCase(SetSavedSelectedTabUseCase.Params(route))
    }
}
