package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.usecases.NotifyTabSelectionUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.destinations.PRAScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.showBottomNav
import com.ramcosta.composedestinations.utils.isRouteOnBackStack
import org.koin.core.annotation.Factory

/**
 * The bar shows where the destination's metadata asks for it; a reviewer (PRA) user gets items
 * that explain the restriction instead of navigating.
 */
@Factory
class BottomNavPresenterImpl(
    internal val setSavedSelectedTabUseCase: SetSavedSelectedTabUseCase,
    internal val notifyTabSelectionUseCase: NotifyTabSelectionUseCase,
    internal val resourceFetcher: ResourceFetcher,
) : BottomNavPresenter {

    /**
     * The tabs in display order; each route is the tab screen's route, which is also the value
     * saved as the selected tab.
     */
    enum class BottomNavItem(val route: String, @DrawableRes val icon: Int, @StringRes val label: Int) {
        /**
         * The declaration order is the bar's order. Each name must also be a Destination constant,
         * for asTabDestination.
         */
        WHO_IS_ON(Destination.WHO_IS_ON.routeTitle, R.drawable.ic_who_is_on_explainer, R.string.who_is_on_bottom_nav_title),
        MY_SCHEDULE(Destination.MY_SCHEDULE.routeTitle, R.drawable.ic_my_schedule_explainer, R.string.my_schedule_bottom_nav_title),
        MESSAGES(Destination.MESSAGES.routeTitle, R.drawable.ic_messages_explainer, R.string.messages_bottom_nav_title),
        CLASSIC(Destination.CLASSIC.routeTitle, R.drawable.ic_classic_explainer, R.string.classic_bottom_nav_title);

        companion object {
            /**
             * A name with no matching Destination makes valueOf throw IllegalArgumentException.
             */
            fun asTabDestination(item: BottomNavItem): Destination = Destination.valueOf(item.name)
        }
    }

    @Composable
    override fun present(params: BottomNavPresenter.Params): BottomNavUiModel {
        val scope = rememberCoroutineScope()
        // Remembered across recompositions and starts on WHO_IS_ON. The effect below is what moves
        // it.
        val lastValidSelected = remember { mutableStateOf(BottomNavItem.WHO_IS_ON) }
        // A reviewer (PRA) session starts on the PRA screen, which stays at the bottom of the back
        // stack while the reviewer is in the app.
        val isPRAUser = params.navHostController.isRouteOnBackStack(PRAScreenDestination)

        // Runs again only when the current destination changes, cancelling any run still in
        // progress.
        LaunchedEffect(params.currentDestination) {
            selectTabForDestination(params.currentDestination, this@BottomNavPresenterImpl, lastValidSelected)
        }

        // With no current destination the bar is hidden, since the null falls back to false.
        return BottomNavUiModel(
            isVisible = params.currentDestination?.showBottomNav() ?: false,
            items = BottomNavItem.entries.map { item ->
                BottomNavUiModel.BottomNavItemUiModel(
                    isSelected = item == lastValidSelected.value,
                    icon = item.icon,
                    label = resourceFetcher.getString(item.label),
                    events = if (isPRAUser) {
                        // Reviewer taps go to the snackbar host. The nav controller is not passed
                        // here.
                        PraModeItemClick(item, params.appSnackbarHostState, this)
                    } else {
                        // The scope is tied to this composition, so work it launches is cancelled
                        // when the bar leaves the screen.
                        AppModeItemClick(scope, params.currentDestination, item, params.navHostController, this)
                    }
                )
            }
        )
    }
}
