/*
 * Hosts a Compose navigation graph inside a fragment whose whole view is a ComposeView built in
 * code. onCreateView creates a nav controller, registers a bottom-sheet navigator on it and wraps
 * a DestinationsNavHost for NavGraphs.root in a ModalBottomSheetLayout, starting at the route each
 * subclass supplies. The conversation destination is wired by hand so its arguments come from the
 * fragment's own argument bundle. The same composition watches the back stack and sets the system
 * status bar color to transparent or the primary color.
 */
package com.pelrerel.amiondroid.presentation.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.rememberNavController
import com.pelrerel.amiondroid.presentation.bases.BaseFragment
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.ColorPrimary
import com.pelrerel.amiondroid.presentation.features.NavGraphs
import com.pelrerel.amiondroid.presentation.features.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationComposeFragmentArgs
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationScreen
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationsArgs
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Route
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

abstract class ComposeFragment : BaseFragment() {

    /**
     * The first route shown by the nav host; subclasses must provide it.
     */
    abstract val startRoute: Route

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment has no context, so this only works once the
        // fragment is attached.
        return this.requireContext().let { context ->
            ComposeView(context).apply {
                setContent {
                    AmionTheme {
                        val navController = rememberNavController()
                        val bottomSheetNavigator = rememberBottomSheetNavigator()
                        // The bottom-sheet navigator is added to the controller before the nav
                        // host is composed, so destinations in the graph that open as bottom
                        // sheets have a navigator to handle them.
                        navController.navigatorProvider.addNavigator(bottomSheetNavigator)

                        // Bottom-sheet destinations are drawn in this layout as sheets over the
                        // nav host content.
                        ModalBottomSheetLayout(bottomSheetNavigator) {
                            DestinationsNavHost(
                                navGraph = NavGraphs.root,
                                startRoute = startRoute,
                                engine = rememberNavHostEngine(),
                                navController = navController,
                            ) {
                                // This manual call replaces the default content for the
                                // conversation destination, so its arguments are read from the
                                // fragment bundle rather than from the route.
                                composable(MessageConversationScreenDestination) {
                                    // With no fragment arguments, args is null and all three
                                    // values below are null too.
                                    val args = this@ComposeFragment.arguments?.let {
                                        MessageConversationComposeFragmentArgs.fromBundle(it)
                                    }
                                    val conversationId = args?.conversationId
                                    val notificationId = args?.notificationId
                                    // participants is a JSON string; decodeFromString throws if it
                                    // is not a valid list of InitialParticipant, and "[]" gives an
                                    // empty list.
                                    val participants = args?.participants?.let {
                                        Json.decodeFromString<List<InitialParticipant>>(it)
                                    }
                                    // For example, conversationId 42 and notificationId -1 give
                                    // MessageConversationsArgs(42, null, participants).
                                    MessageConversationScreen(
                                        destinationsNavigator,
                                        // An id of -1 in the fragment arguments stands for no id
                                        MessageConversationsArgs(
                                            if (conversationId == -1L) null else conversationId,
                                            if (notificationId != -1L) notificationId else null,
                                            participants
                                        ),
                                        resultRecipient()
                                    )
                                }
                            }
                        }

                        // collectAsState recomposes on each back stack change, so the status bar
                        // choice below is recomputed after every navigation.
                        val currentBackStack by navController.currentBackStack.collectAsState()
                        // The status bar becomes transparent while a translucent route is resumed
                        val useTranslucentStatusBar = currentBackStack.any { entry ->
                            translucentStatusBarRoutes.contains(entry.destination.route) &&
                                entry.lifecycle.currentState == Lifecycle.State.RESUMED
                        }

                        // Transparent is used only when a resumed entry's route is in
                        // translucentStatusBarRoutes; in every other case the color is
                        // ColorPrimary().
                        val statusBarColor =
                            if (useTranslucentStatusBar)
                                Color.Transparent
                            else ColorPrimary()

                        val systemUiController = rememberSystemUiController()

                        // Keyed on the color, the effect reruns only when the color changes, not
                        // on every recomposition.
                        LaunchedEffect(statusBarColor) {
                            systemUiController.setStatusBarColor(statusBarColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set to -1 because this class returns its own ComposeView from onCreateView.
     */
    override val layout = -1
}
