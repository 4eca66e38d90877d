/*
 * Runs the first-time-use flow as a single Compose navigation host inside this activity. onCreate
 * reads a FtueFlowState from the launching intent and maps its start step to a destination. It
 * then builds a DestinationsNavHost, wrapped in a bottom-sheet layout, that shares one nav
 * controller. Each screen receives the navigator and a flow state read from its own nav args,
 * falling back to the intent's state. The same controller's back stack is then observed to switch
 * the status bar between transparent on the welcome screen and the primary color everywhere else.
 */
package com.pelrerel.amiondroid.presentation.features.ftue

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.rememberNavController
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.bases.BaseActivity
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.colorPrimary
import com.pelrerel.amiondroid.presentation.features.NavGraphs
import com.pelrerel.amiondroid.presentation.features.destinations.AddNewLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AddSchedulesScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.GroupsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SelectLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.TypedDestination
import com.pelrerel.amiondroid.presentation.features.destinations.WelcomeFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.YourScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.ftue.departments.DepartmentsFtueScreen
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueScreen
import com.pelrerel.amiondroid.presentation.features.ftue.logins.AddNewLoginScreen
import com.pelrerel.amiondroid.presentation.features.ftue.logins.SelectLoginScreen
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesScreen
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.YourScheduleFtueScreen
import com.pelrerel.amiondroid.presentation.features.ftue.welcome.WelcomeFtueScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.rememberNavHostEngine

/**
 * These annotations mark the class as using experimental accompanist APIs, so code that references
 * this class has to opt in to the same APIs.
 */
@ExperimentalMaterialNavigationApi
@ExperimentalPermissionsApi
class FtueComposeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AmionTheme {
                val navController = rememberNavController()
                val bottomSheetNavigator = rememberBottomSheetNavigator()
                // The sheet navigator has to be registered on this controller before the host uses
                // it. The same instance is passed to ModalBottomSheetLayout below, which is what
                // lets sheet destinations render.
                navController.navigatorProvider.addNavigator(bottomSheetNavigator)

                // When the intent carries no extras, the elvis operator throws, so the activity
                // fails at launch instead of running a flow with no state. The result of the let
                // block also reaches the elvis operator, so any null it yields fails the same way.
                val initialFlowState = intent.extras?.let { FtueFlowState.ftueFlowState(it) }
                    ?: throw IllegalArgumentException("Must pass in a FtueFlowState bundle to FtueComposeActivity")

                // This when is used as an expression and has no else branch, so it is exhaustive
                // over FtueStep. Adding a new step will not compile until it is mapped here.
                val startDestination: TypedDestination<*> = when (initialFlowState.start) {
                    FtueStep.WELCOME -> WelcomeFtueScreenDestination
                    FtueStep.LOGIN_SELECTOR -> SelectLoginScreenDestination
                    FtueStep.LOGIN -> AddNewLoginScreenDestination
                    FtueStep.DEPARTMENT -> DepartmentsFtueScreenDestination
                    FtueStep.GROUP -> GroupsFtueScreenDestination
                    FtueStep.YOUR_SCHEDULE -> YourScheduleFtueScreenDestination
                    FtueStep.FOLLOW_SCHEDULES -> AddSchedulesScreenDestination
                    // END has no screen, so a flow state that starts there is rejected instead of
                    // being given a destination.
                    FtueStep.END -> throw IllegalStateException("FtueStep.END is not a valid start step for FtueFlowState")
                }

                ModalBottomSheetLayout(bottomSheetNavigator) {
                    // startRoute replaces the graph's default start, so the flow opens at the step
                    // taken from the intent. Passing navController explicitly makes the host use
                    // the controller that holds the sheet navigator and that is observed below.
                    DestinationsNavHost(
                        navGraph = NavGraphs.root,
                        startRoute = startDestination,
                        engine = rememberNavHostEngine(),
                        navController = navController,
                    ) {
                        // Each screen falls back to the activity's initial state when its nav args can't be read
                        composable(WelcomeFtueScreenDestination) {
                            WelcomeFtueScreen(
                                destinationsNavigator,
                                try {
                                    // The catch takes any Exception, not only a missing argument,
                                    // so every failure to read this entry's args silently falls
                                    // back to initialFlowState.
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                        composable(SelectLoginScreenDestination) {
                            SelectLoginScreen(
                                destinationsNavigator,
                                try {
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                        composable(AddNewLoginScreenDestination) {
                            AddNewLoginScreen(
                                destinationsNavigator,
                                try {
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                        composable(DepartmentsFtueScreenDestination) {
                            DepartmentsFtueScreen(
                                destinationsNavigator,
                                try {
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                        composable(GroupsFtueScreenDestination) {
                            GroupsFtueScreen(
                                destinationsNavigator,
                                try {
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                        composable(YourScheduleFtueScreenDestination) {
                            YourScheduleFtueScreen(
                                destinationsNavigator,
                                try {
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                        // All seven screens use this same pattern. A destination added to the
                        // graph needs its own block here to receive the flow state and the
                        // navigator.
                        composable(AddSchedulesScreenDestination) {
                            AddSchedulesScreen(
                                destinationsNavigator,
                                try {
                                    this.navArgs.ftueFlowState
                                } catch (e: Exception) {
                                    initialFlowState
                                }
                            )
                        }
                    }
                }

                // Collecting the controller's back stack as state makes this composable recompose
                // whenever entries are pushed or popped.
                val navBackStackEntries by navController.currentBackStack.collectAsState()
                // The check requires the RESUMED state, not just the welcome entry's presence.
                // With a stack of Welcome then SelectLogin, the welcome entry sits below the top,
                // is not resumed, and the result is false.
                val isWelcomeScreenVisible = navBackStackEntries.any { navBackStackEntry ->
                    navBackStackEntry.destination.route == WelcomeFtueScreenDestination.route &&
                        navBackStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED
                }
                // The welcome screen gets a transparent status bar. Every other screen, including
                // the moment before any entry is resumed, gets the theme's primary color.
                val statusBarColor = when (isWelcomeScreenVisible) {
                    true -> Color.Transparent
                    false -> colorPrimary()
                }
                val systemUiController = rememberSystemUiController()
                // Keying the effect on the color means setStatusBarColor runs on first composition
                // and then only when the color actually changes, not on every recomposition.
                LaunchedEffect(statusBarColor) {
                    systemUiController.setStatusBarColor(
                        color = statusBarColor
                    )
                }
            }
        }
    }
}
