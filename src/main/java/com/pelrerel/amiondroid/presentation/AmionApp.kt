/*
 * Builds the app's root Compose UI. AmionApp injects the snackbar host state, presenter and
 * navigation router through Koin, and exposes the snackbar state to descendants. It also creates a
 * navigation controller that can show bottom-sheet destinations. The presenter combines the
 * controller, context, intent and snackbar state into an AmionAppUiModel, and resume and pause
 * lifecycle events are forwarded to that model's event handler. AmionAppContent lays out a debug
 * drawer around a bottom-sheet layout holding the destinations graph, snackbar host and animated
 * bottom navigation, then hands the intent to the router, which can show errors through
 * ErrorDialog.
 */
package com.pelrerel.amiondroid.presentation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.rememberNavController
import com.pelrerel.amiondroid.presentation.compose.composables.SwipeableSnackbarHost
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.bottomBarHeight
import com.pelrerel.amiondroid.presentation.compose.theme.shapeRadius
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.pelrerel.amiondroid.presentation.compose.utils.StableIntent
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawer
import com.pelrerel.amiondroid.presentation.features.error.ErrorDialog
import com.pelrerel.amiondroid.presentation.features.navigation.NavHostControllerWrapper
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationRouter
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavCompose
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import org.koin.compose.koinInject

/**
 * Root composable: the intent goes both to the presenter and on to the router in AmionAppContent.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AmionApp(intent: StableIntent) {
    // This one instance is both provided through LocalAppSnackbarHostState and passed to the
    // presenter, so descendant composables and the presenter work on the same snackbar state.
    val snackbarHostState = koinInject<AppSnackbarHostState>()
    CompositionLocalProvider(
        LocalAppSnackbarHostState provides snackbarHostState
    ) {
        val navController = rememberNavController()
        // Keyed on navController, so a new wrapper is built only when rememberNavController
        // returns a different controller, not on every recomposition.
        val navControllerWrapper = remember(navController) { NavHostControllerWrapper(navController) }
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        // Lets the nav graph show bottom-sheet destinations
        navController.navigatorProvider.addNavigator(bottomSheetNavigator)

        val presenter = koinInject<AmionAppPresenter>()
        // The resulting model supplies the event handler, the debug drawer state and the bottom
        // nav state read further down.
        val model = presenter.present(
            AmionAppPresenter.Params(
                navController,
                LocalContext.current,
                intent,
                snackbarHostState
            )
        )

        val analytics = createAnalytics()
        val navigationRouter = koinInject<NavigationRouter>()
        // Only ON_RESUME and ON_PAUSE reach the model; every other lifecycle event falls through
        // to Unit.
        LifecycleEffect(
            onEvent = { event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> model.eventHandler.handle(AmionAppUiModel.Event.OnResume)
                    Lifecycle.Event.ON_PAUSE -> model.eventHandler.handle(AmionAppUiModel.Event.OnPause)
                    else -> Unit
                }
            }
        )

        AmionAppContent(
            model,
            navControllerWrapper,
            bottomSheetNavigator,
            navigationRouter,
            analytics,
            intent
        )
    }
}

/**
 * Layering runs from the navigation drawer on the outside, to the bottom-sheet layout, to a
 * BottomCenter-aligned Box, so the snackbar host and bottom nav sit at the bottom, above the nav
 * host.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun AmionAppContent(
    model: AmionAppUiModel,
    navControllerWrapper: NavHostControllerWrapper,
    bottomSheetNavigator: BottomSheetNavigator,
    navigationRouter: NavigationRouter,
    analytics: Analytics,
    intent: StableIntent
) {
    // The drawer can be opened by swipe gesture only once the model marks the debug drawer as
    // unlocked.
    val isDebugMode = model.debugDrawerUiModel.isDebugDrawerUnlocked
    ModalNavigationDrawer(
        drawerContent = { DebugDrawer(uiModel = model.debugDrawerUiModel) },
        drawerState = model.debugDrawerUiModel.drawerState,
        gesturesEnabled = isDebugMode,
        content = {
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                sheetShape = RoundedCornerShape(
                    topStart = shapeRadius,
                    topEnd = shapeRadius,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                sheetBackgroundColor = AmionColors.current.sheetBackground,
                scrimColor = AmionColors.current.scrim,
                content = {
                    val bottomBarHeight = if (model.bottomNavUiModel.isVisible) bottomBarHeight else 0.dp
                    Box(
                        Modifier.background(AmionColors.current.background),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The nav host is padded by bottomBarHeight, which is 0.dp while the
                        // bottom nav is hidden, so content stops above a visible bar and fills the
                        // screen otherwise.
                        Box(
                            Modifier.padding(bottom = bottomBarHeight)
                        ) {
                            val navHost = navControllerWrapper.navHost
                            // Destinations are aligned to the top center, and the root graph uses
                            // the accompanist fading transition as its default animation.
                            DestinationsNavHost(
                                navGraph = NavGraphs.root,
                                engine = rememberAnimatedNavHostEngine(
                                    navHostContentAlignment = Alignment.TopCenter,
                                    rootDefaultAnimations = RootNavGraphDefaultAnimations.ACCOMPANIST_FADING
                                ),
                                navController = navHost
                            )
                        }

                        // Drawn after the nav host Box, so it layers above it; the same
                        // bottomBarHeight lifts snackbars clear of a visible bottom bar.
                        SwipeableSnackbarHost(bottomBarHeight)
                        // Enter starts the bar a quarter of its height below its place, so an 80
                        // px bar slides up from 20 px down. Exit moves it by its full height,
                        // which takes it fully off screen.
                        AnimatedVisibility(
                            visible = model.bottomNavUiModel.isVisible,
                            enter = slideInVertically { it / 4 },
                            exit = slideOutVertically { it },
                            content = { BottomNavCompose(model.bottomNavUiModel) }
                        )
                    }
                }
            )
        }
    )

    // Runs in composition after the layout. It gets the wrapper, analytics and intent, plus a
    // lambda that renders any error it reports as an ErrorDialog.
    navigationRouter.process(
        navControllerWrapper,
        analytics,
        intent,
        { error -> ErrorDialog(errorUiModel = error) }
    )
}
