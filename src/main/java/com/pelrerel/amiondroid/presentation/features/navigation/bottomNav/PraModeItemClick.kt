/*
 * Handles a bottom-nav tab click in a restricted mode: it never navigates, and a click on any tab
 * except the messaging graph shows a restriction snackbar.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import com.pelrerel.amiondroid.presentation.NavGraphs
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState

internal class PraModeItemClick(
    private val bottomNavDestination: BottomNavPresenterImpl.BottomNavItem,
    private val appSnackbarHostState: AppSnackbarHostState,
    private val impl: BottomNavPresenterImpl,
) : (BottomNavUiModel.BottomNavItemUiModel.Event) -> Unit {
    override fun invoke(event: BottomNavUiModel.BottomNavItemUiModel.Event) {
        if (event == BottomNavUiModel.BottomNavItemUiModel.Event.BottomItemClick) {
            // A click on the messaging tab does nothing, while every other tab shows a message
            // fetched through the presenter's resource fetcher.
            if (bottomNavDestination.route != NavGraphs.messagingGraph.route) {
                appSnackbarHostState.showSnackbar(
                    impl.resourceFetcher.getString(R.string.pra_restricted_dialog_message),
                )
            }
        }
    }
}
