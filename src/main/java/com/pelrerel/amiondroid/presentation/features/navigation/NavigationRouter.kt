/*
 * Decides where a Compose navigation host should start, and which dialog should open on top of it,
 * from the sign-in state, the available update type, QR-code and OAuth redirect intents, a pending
 * draft configuration step and a saved tab. process is the composable entry point: it collects the
 * app-initialized, update-type and authentication flows, returns false until each yields a
 * successful value or while an error is shown, and reruns one effect whenever any input changes.
 * That effect calls handleAuthentication or handleUnauthenticated. Both run use cases but navigate
 * only after the nav graph has reported its first destination change. An error from fetching the
 * user is kept in composition state until a Retry event clears it.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.Either.Error
import com.pelrerel.amiondroid.domain.bases.Either.Success
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.NoNetworkFailure
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step.End
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase.InvalidConfig
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase.UpdateType.ForceUpdate
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase.UpdateType.OptionalUpdate
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyAppInitializedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.FetchAuthorizedUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveAppInitializedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.utils.isQrCode
import com.pelrerel.amiondroid.presentation.NavGraphs
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.StableIntent
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ForceUpdateScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LoadingScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LoginComposeDestination
import com.pelrerel.amiondroid.presentation.destinations.OptionalUpdateDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.PRAScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.QrCodeDialogDestination
import com.pelrerel.amiondroid.presentation.features.configuration.determineRoute
import com.pelrerel.amiondroid.presentation.features.error.ErrorUiModel
import com.pelrerel.amiondroid.presentation.utils.navigation.PushNotificationRouter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each injection, so no router state outlives its caller; all
 * routing state lives in the Compose state passed into the methods.
 */
@Factory
internal class NavigationRouter(
    private val pushNotificationRouter: PushNotificationRouter,
    private val observeIsAuthenticatedUseCase: ObserveIsAuthenticatedUseCase,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase,
    private val fetchAuthorizedUserUseCase: FetchAuthorizedUserUseCase,
    private val isPRAUserUseCase: IsPRAUserUseCase,
    private val getSavedSelectedTabUseCase: GetSavedSelectedTabUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val assignRandomColorForStaffUseCase: AssignRandomColorForStaffUseCase,
    private val observeAvailableUpdateTypeUseCase: ObserveAvailableUpdateTypeUseCase,
    private val canHandleRedirectUrlUseCase: CanHandleRedirectUrlUseCase,
    private val handleRedirectUrlUseCase: HandleRedirectUrlUseCase,
    private val observeAppInitializedUseCase: ObserveAppInitializedUseCase,
    internal val applyAppInitializedUseCase: ApplyAppInitializedUseCase,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
    private val logOutUseCase: LogOutUseCase
) {

    private suspend fun assignFollowedSchedulesColors() {
        // If the subscription lookup fails, getOrNull yields null and no color is assigned;
        // otherwise each subscription gets one assignment keyed by staff id and account username.
        getScheduleSubscriptionsUseCase(GetScheduleSubscriptionsUseCase.Params())
            .getOrNull()
            ?.forEach {
                assignRandomColorForStaffUseCase(
                    AssignRandomColorForStaffUseCase.Params(
                        it.staff.id,
                        it.account.username
                    )
                )
            }
    }

    /**
     * The first matching branch wins. For example, a PRA user with a forced update still lands on
     * the PRA screen, and a pending configuration step outranks a push notification. getOrThrow
     * throws if the PRA check itself fails.
     */
    private fun generateAuthenticatedStartRoute(
        intent: Intent,
        roles: List<String>,
        savedTab: String?,
        updateType: ObserveAvailableUpdateTypeUseCase.UpdateType,
        nextStep: Step?
    ): String {
        val isUserPRA = isPRAUserUseCase(
            IsPRAUserUseCase.Params(roles)
        ).getOrThrow()
        val notificationDestination = pushNotificationRouter.route(intent)
        return when {
            isUserPRA -> PRAScreenDestination.route
            updateType == ForceUpdate -> ForceUpdateScreenDestination.route
            // A null step or End means configuration is complete; any other step must map to a
            // non-null route, or the assertion throws.
            nextStep != null && nextStep !is End -> nextStep.determineRoute()!!
            notificationDestination != null -> notificationDestination.route
            savedTab != null -> savedTab
            else -> NavGraphs.authenticated.startRoute.route
        }
    }

    private fun generatePostStartRoute(
        qrCodeNonce: String?,
        showOptionalUpdate: Boolean
    ): String? {
        // A QR-code nonce outranks the optional-update dialog, so both cannot open in one run;
        // null means no dialog is pushed.
        return when {
            qrCodeNonce != null -> QrCodeDialogDestination(qrCodeNonce).route
            showOptionalUpdate -> OptionalUpdateDialogDestination.route
            else -> null
        }
    }

    private fun generateUnauthenticatedStartRoute(
        updateType: ObserveAvailableUpdateTypeUseCase.UpdateType
    ) = when (updateType) {
        // Only a forced update keeps a signed-out user from the login screen; an optional update
        // or no update both lead to login.
        ForceUpdate -> ForceUpdateScreenDestination.route
        else -> LoginComposeDestination.route
    }

    private fun getQrCodeNonce(intent: Intent) = when {
        // The nonce comes from the intent's data URI; a QR intent without data or without that
        // parameter gives null, just like a non-QR intent.
        intent.isQrCode -> intent.data?.getQueryParameter("nonce")
        else -> null
    }

    internal suspend fun handleAuthentication(
        isAppInitialized: Boolean,
        isNavGraphInitialized: Boolean,
        navHostController: NavHostControllerWrapper,
        intent: Intent,
        updateType: ObserveAvailableUpdateTypeUseCase.UpdateType,
        qrCodeNonce: MutableState<String?>,
        analytics: Analytics,
        errorUiModel: MutableState<ErrorUiModel?>
    ) {
        // The fetch runs first, so a failure sets the error state and returns before any other use
        // case runs or any navigation happens.
        val fetchAuthorizedUserEither = fetchAuthorizedUserUseCase()
        fetchAuthorizedUserEither.errorOrNull()?.let {
            processError(it, errorUiModel)
            return
        }
        // The error check above makes this call succeed; its value is not used, and the user is
        // read afterwards through the get use case.
        fetchAuthorizedUserEither.getOrThrow()
        // If reading the stored user fails, an empty model is used, so the route is built from its
        // default roles.
        val currentUser = getAuthorizedUserUseCase().getOrDefault(AuthorizedUserDataModel())

        assignFollowedSchedulesColors()

        // A draft is only considered when loading the current configuration fails with
        // InvalidConfig; success or any other error means no pending configuration step.
        val draftConfig = when (val current = getCurrentConfigurationUseCase()) {
            is Success -> null
            is Error -> (current.value as? InvalidConfig)?.draft
        }
        val configurationNextStep = draftConfig?.let {
            getDraftConfigurationNextStepUseCase(it).getOrNull()
        }

        // A failed read gives null, which falls through to the notification route or the
        // authenticated graph's start.
        val savedTab = getSavedSelectedTabUseCase().getOrNull()

        // Analytics gets the login on every rerun of the effect, not only on the first sign-in.
        analytics.login(currentUser.profileUuid)

        val startRoute = generateAuthenticatedStartRoute(
            intent,
            currentUser.roles,
            savedTab,
            updateType,
            configurationNextStep
        )
        // The post-start route is computed from the current nonce, so a new QR intent gives a new
        // dialog route.
        val postStartRoute = generatePostStartRoute(
            qrCodeNonce.value,
            updateType == OptionalUpdate
        )

        if (isNavGraphInitialized) {
            // The root is popped before the app is marked initialized, and whenever the back stack
            // holds no signed-in screen (on signing in, the sign-in screen goes); later reruns (e.g.
            // a new intent) put the route on the back stack, unless it holds it already: a recreated
            // activity (e.g. a night-mode change) gets its back stack back and stays where it was.
            if (runCatching { navHostController.navHost.getBackStackEntry(startRoute) }.isFailure) {
                // Being signed in is inferred from the authenticated graph's presence on the back
                // stack. For example, a stack holding only the login screen fails this lookup, so
                // popToRoot becomes true.
                val signedIn = runCatching { navHostController.navHost.getBackStackEntry(NavGraphs.authenticated.route) }.isSuccess
                navHostController.navigateToStartRoute(startRoute, popToRoot = !isAppInitialized || !signedIn)
            }
            // The dialog is pushed even when the start route was already on the back stack, so a
            // QR intent opens its dialog over the current screen.
            if (postStartRoute != null) {
                navHostController.navigateToPostStartRoute(postStartRoute)
            }
        }
    }

    /**
     * Every run signs the user out and logs out in analytics before choosing a route, even when no
     * one was signed in.
     */
    internal suspend fun handleUnauthenticated(
        isNavGraphInitialized: Boolean,
        navHostControllerWrapper: NavHostControllerWrapper,
        intent: Intent,
        updateType: ObserveAvailableUpdateTypeUseCase.UpdateType,
        hasOAuthCode: MutableState<Boolean?>,
        analytics: Analytics,
    ) {
        logOutUseCase()
        analytics.logout()

        val startRoute = when {
            // The redirect branch needs both a successful positive check for the intent and intent
            // data to pass as the URL.
            hasOAuthCode.value == true && intent.data != null -> {
                val redirectResult =
                    handleRedirectUrlUseCase(HandleRedirectUrlUseCase.Params(intent.data.toString()))
                if (redirectResult.errorOrNull() == null) {
                    // The result value is not used here; both outcomes show the loading screen.
                    redirectResult.getOrThrow()
                } else {
                    // Handling the redirect url failed: clear the flag.
                    hasOAuthCode.value = false
                }
                LoadingScreenDestination.route
            }

            else -> generateUnauthenticatedStartRoute(updateType = updateType)
        }

        // Only navigate if the Nav Graph has been set.
        if (isNavGraphInitialized) {
            // true pops to the root, so the unauthenticated start route replaces the whole back
            // stack.
            navHostControllerWrapper.navigateToStartRoute(
                startRoute,
                true
            )
        }
    }

    /**
     * A Retry event clears the state. That removes the error UI in process and changes an effect
     * key, so handleAuthentication runs again.
     */
    private fun processError(failure: Failure, state: MutableState<ErrorUiModel?>) {
        val eventHandler = EventHandler<ErrorUiModel.Event>(handle = {
            if (it == ErrorUiModel.Event.Retry) {
                state.value = null
            }
        })
        state.value = when (failure) {
            is NoNetworkFailure -> ErrorUiModel.NoNetwork(eventHandler)
            else -> {
                // Only failures other than no-network are logged, with their cause.
                logError(failure.cause)
                ErrorUiModel.GenericError(eventHandler)
            }
        }
    }

    /**
     * Returns true only once all three flows have successful values and no error is shown; on
     * false the caller's content should not rely on routing having run.
     */
    @Composable
    fun process(
        navHostControllerWrapper: NavHostControllerWrapper,
        analytics: Analytics,
        intent: StableIntent,
        onError: @Composable (ErrorUiModel) -> Unit
    ): Boolean {
        // Lets the destination listener, which is not a coroutine, start the suspend use case.
        val scope = rememberCoroutineScope()
        // This becomes true on the first destination change and is never reset, so navigation
        // waits until the graph is attached.
        val isNavGraphInitialized = remember {
            mutableStateOf(false)
        }
        val errorState = remember {
            mutableStateOf<ErrorUiModel?>(null)
        }

        // Monitor app initialized state early and before doing anything else
        val isAppInitialized =
            observeAppInitializedUseCase.launchUseCase().value?.getOrNull() ?: return false

        // The Unit key registers the listener once for the life of this composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            navHostControllerWrapper.addDestinationChangeListener { route ->
                // Update if the Nav Graph has been set.
                isNavGraphInitialized.value = true

                // Reaching the root start route without an error means the initial setup is still
                // in progress. Any other destination, or any destination while an error is shown,
                // marks the app initialized if it was not already marked.
                val hasNavigatedToRoot = route == NavGraphs.root.startRoute.route && errorState.value == null
                val shouldMarkAppInitialized = !hasNavigatedToRoot && !isAppInitialized
                if (shouldMarkAppInitialized) {
                    scope.launch {
                        applyAppInitializedUseCase(
                            ApplyAppInitializedUseCase.Params(
                                initialized = true
                            )
                        )
                    }
                }
            }
        }
        // While an error is shown, the remaining flows are not read and the routing effect is not
        // registered; the error UI alone is composed.
        errorState.value?.let {
            onError(it)

            return false
        }

        // The update type must load before routing, since both start-route builders depend on it.
        val updateType =
            observeAvailableUpdateTypeUseCase.launchUseCase().value?.getOrNull() ?: return false
        // Keyed on the intent, so the nonce is recomputed only for a new intent; it is kept as
        // state so handleAuthentication receives it by reference.
        val qrCodeNonce = remember(intent) { mutableStateOf(getQrCodeNonce(intent.intent)) }
        // If the check fails, getOrNull gives null, and handleUnauthenticated treats null the same
        // as false.
        val canHandleRedirect = remember(intent) {
            mutableStateOf(
                canHandleRedirectUrlUseCase(
                    CanHandleRedirectUrlUseCase.Params(intent.intent.data)
                ).getOrNull()
            )
        }
        val userIsAuthenticated =
            observeIsAuthenticatedUseCase.launchUseCase().value?.getOrNull() ?: return false

        // A change to any key cancels the running effect and starts a new one, so the latest
        // values drive each routing decision.
        LaunchedEffect(
            isAppInitialized,
            isNavGraphInitialized.value,
            userIsAuthenticated,
            canHandleRedirect.value,
            qrCodeNonce.value,
            errorState.value,
            updateType,
            intent
        ) {

            log("Router: launch effect - ${intent.intent}")
            when (userIsAuthenticated) {
                true -> {
                    handleAuthentication(
                        isAppInitialized, isNavGraphInitialized.value, navHostControllerWrapper,
                        intent.intent, updateType, qrCodeNonce, analytics, errorState
                    )
                }

                false -> {
                    handleUnauthenticated(
                        isNavGraphInitialized.value, navHostControllerWrapper,
                        intent.intent, updateType, canHandleRedirect, analytics
                    )
                }
            }
        }

        // Reached only after the effect has been registered in this composition.
        return true
    }


}
