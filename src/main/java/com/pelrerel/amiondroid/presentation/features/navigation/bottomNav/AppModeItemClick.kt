/*
 * Handles a bottom-nav tab click by reporting the selected tab through the presenter's use case in
 * a coroutine, then navigating to the tab's route unless the app is already there.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.pelrerel.amiondroid.domain.features.navigation.usecases.NotifyTabSelectionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppModeItemClick(
    private val scope: CoroutineScope,
    private val currentDestination: NavDestination?,
    private val bottomNavDestination: BottomNavPresenterImpl.BottomNavItem,
    private val navHostController: NavHostController,
    private val impl: BottomNavPresenterImpl,
) : (BottomNavUiModel.BottomNavItemUiModel.Event) -> Unit {
    override fun invoke(event: BottomNavUiModel.BottomNavItemUiModel.Event) {
        if (event == BottomNavUiModel.BottomNavItemUiModel.Event.BottomItemClick) {
            // The report is launched asynchronously, so the navigation below does not wait for it.
            scope.launch {
                impl.notifyTabSelectionUseCase(
                    NotifyTabSelectionUseCase.Params(
                        BottomNavPresenterImpl.BottomNavItem.asTabDestination(
                            bottomNavDestination,
                        ),
                    ),
                )
            }

            // Matching routes skip navigation entirely; otherwise launchSingleTop keeps a
            // duplicate copy of the tab off the top of the stack.
            if (currentDestination?.route != bottomNavDestination.route) {
                navHostController.navigate(bottomNavDestination.route) {
                    launchSingleTop = true
                }
            }
        }
    }
}
