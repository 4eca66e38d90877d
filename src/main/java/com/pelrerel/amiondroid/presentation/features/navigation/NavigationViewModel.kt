/*
 * View model for the bottom-navigation screen. After onCreate it watches the authentication flow:
 * the first authenticated emission runs one-time setup, and any unauthenticated emission logs out
 * and opens the login activity. selectTab only asks the navigator to move to a tab's destination.
 * handleNavigationChange maps a destination id back to a tab, saves it and recolors the tabs in
 * uiState. Deferred deeplinks are read, routed to QR-code access or to deeplinkHandler, then
 * cleared. hasInit and isAuthenticatedJob are the mutable state shared by these paths.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import android.app.Application
import android.os.Bundle

import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.bases.usecases.NoNetworkFailure
import com.pelrerel.amiondroid.domain.bases.usecases.UnauthorizedFailure
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAccountsSyncUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.navigation.usecases.ClearDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.di.KoinInjectionManager
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingDelegate
import com.pelrerel.amiondroid.presentation.features.login.LoginActivity
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapper
import com.pelrerel.amiondroid.presentation.utils.navigation.DeeplinkHandler
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product

import kotlinx.coroutines.Job

class NavigationViewModel(
    application: Application,
    private val navigator: Navigator,
    private val setSavedSelectedTabUseCase: SetSavedSelectedTabUseCase,
    private val setIsMessagesLockedUseCase: SetIsMessagesLockedUseCase,
    private val getDeferredDeeplinkUseCase: GetDeferredDeeplinkUseCase,
    private val clearDeferredDeeplinkUseCase: ClearDeferredDeeplinkUseCase,
    private val deeplinkHandler: DeeplinkHandler,
    private val subscribePNTokenUseCase: SubscribePNTokenUseCase,
    private val getPushNotificationsCategoriesUseCase: GetPushNotificationsCategoriesUseCase,
    internal val pushNotificationsChannelCreator: PushNotificationsChannelCreator,
    private val checkAccountsSyncUseCase: CheckAccountsSyncUseCase,
    private val analyticsViewModel: Analytics,
    override val showAppRatingPromptUseCase: ShowAppRatingPromptUseCase,
    private val setAppInstallDateUseCase: SetAppInstallDateUseCase,
    private val incrementWhosOnVisitCountUseCase: IncrementWhosOnVisitCountUseCase,
    private val observeIsAuthenticatedUseCase: ObserveIsAuthenticatedUseCase,
    private val appScopedUseCaseLauncher: AppScopedUseCaseLauncher,
    private val logOutUseCase: LogOutUseCase,
    private val koinInjectionManager: KoinInjectionManager,
    private val deleteFirebaseInstanceUseCase: DeleteFirebaseInstanceUseCase,
    private val notificationsWrapper: NotificationManagerWrapper,
    private val grantQrCodeAccessUseCase: GrantQrCodeAccessUseCase,
) : BaseViewModel<NavigationUiState>(application, NavigationUiState()),
    UiEventProducer<AppUiEvent> by BaseUiEventProducer(),
    Analytics by analyticsViewModel,
    AppRatingDelegate {

    // Set at the start of init so later true emissions of the authentication flow do not repeat
    // setup; nothing shown resets it to false.
    private var hasInit: Boolean = false

    // Kept so a new observation can cancel the previous collector, and so onViewDestroyed can stop
    // it.
    private var isAuthenticatedJob: Job? = null

    private fun checkAccountSyncs() {
        launchUseCase(checkAccountsSyncUseCase)
    }

    private fun handleDeeplink(deeplink: String) {
        // Matches "qr-code" anywhere in the string. For "qr-code:abc", split gives ["qr-code",
        // "abc"] and the token is "abc". A token containing a colon is cut at that colon:
        // "qr-code:ab:cd" yields "ab". With no colon, getOrNull(1) is null and nothing happens,
        // not even the snackbar.
        if (deeplink.contains("qr-code")) {
            val token = deeplink.split(":").getOrNull(1)
            token?.let {
                // The processing snackbar is posted before the grant is launched. A
                // RateLimitReached failure from the grant shows a second snackbar through onError.
                postUiEvent(AppUiEvent.ShowSnackBar(getString(R.string.qr_code_processing)))
                launchUseCase(grantQrCodeAccessUseCase, GrantQrCodeAccessUseCase.Params(it))
            }
        } else {
            deeplinkHandler.handleExternalDeeplink(deeplink)
        }
    }

    private fun init() {
        // Flag set before the setup steps run.
        hasInit = true

        // Setup starts with messages locked. A failure is only logged and does not stop the push
        // subscription or the analytics setup.
        setIsMessagesLockedUseCase(SetIsMessagesLockedUseCase.Params(true))
            .errorOrNull()?.let { logError(this, it) }

        resubscribeToPushNotifications()
        initAnalyticsComponents()
    }

    private fun initAnalyticsComponents() {
        analyticsViewModel.addSection()
        analyticsViewModel.addImpression()
    }

    private fun observeAuthentication() {
        // Cancels any earlier collector so two observers never both trigger signOut or init.
        isAuthenticatedJob?.cancel()
        // signOut runs on every false emission. init runs only on a true emission while hasInit is
        // still false.
        isAuthenticatedJob = launchUseCase(observeIsAuthenticatedUseCase) { isAuthenticated ->
            if (!isAuthenticated) {
                signOut()
            } else if (!hasInit) {
                init()
            }
        }
    }

    private fun resubscribeToPushNotifications() {
        // Categories are requested from inside the subscribe callback, so channel updates wait for
        // the token subscription to finish.
        launchUseCase(subscribePNTokenUseCase, SubscribePNTokenUseCase.Params()) {
            launchUseCase(getPushNotificationsCategoriesUseCase) { categories ->
                pushNotificationsChannelCreator.updateNotificationChannels(categories)
            }
        }
    }

    private fun signOut() {
        // Goes through the app-scoped launcher rather than this view model's launchUseCase. The
        // callback then clears notifications, deletes the Firebase instance, logs analytics out,
        // resets Koin and navigates, in that order.
        appScopedUseCaseLauncher.launchNonCancelableUseCase(logOutUseCase) {
            notificationsWrapper.clearAllNotifications()
            deleteFirebaseInstanceUseCase.invoke()

            // Analytics
            analyticsViewModel.logout()

            // The dependency reset comes before navigation, so the login activity is started after
            // it.
            koinInjectionManager.logOut()

            // Navigate to login
            navigator.navigate(NavTarget.ActivityTarget(LoginActivity::class.java, clearTop = true))
        }
    }

    private fun trackShownEvents() {
        trackShownEvent(Product.AMION, AnalyticsNames.tab_messages)
    }

    private fun updateTabStates(type: BottomNavTabUiModel.Type) {
        // Rebuilds all three tabs in a single state update, so exactly one of them carries the
        // selected color.
        updateUiState { oldState ->
            val bottomNavUiModel = oldState.bottomNavUiModel.copy(
                selectedTab = type,
                whoIsOnTab = updateSelection(
                    oldState.bottomNavUiModel.whoIsOnTab,
                    type
                ),
                messagesTab = updateSelection(
                    oldState.bottomNavUiModel.messagesTab,
                    type
                ),
                classicTab = updateSelection(
                    oldState.bottomNavUiModel.classicTab,
                    type
                ),
            )
            oldState.copy(bottomNavUiModel = bottomNavUiModel)
        }
    }

    private fun updateSelection(
        model: BottomNavTabUiModel,
        selectedTabType: BottomNavTabUiModel.Type
    ): BottomNavTabUiModel {
        // These are theme attribute ids, not colors. Example: if MESSAGES is selected, messagesTab
        // gets colorPrimary and whoIsOnTab and classicTab get colorSecondary.
        val textColor = if (model.type == selectedTabType) {
            R.attr.colorPrimary
        } else {
            R.attr.colorSecondary
        }
        return model.copy(textColor = textColor)
    }

    fun checkForDeeplink() {
        // If nothing is stored, the NoDeferredDeeplinkSaved failure is silenced in onError. The
        // stored link is cleared only after handleDeeplink returns.
        launchUseCase(getDeferredDeeplinkUseCase) { deeplink ->
            handleDeeplink(deeplink)
            clearDeferredDeeplinkUseCase()
        }
    }

    fun handleNavigationChange(id: Int) {
        // The id is compared with each tab's destination in order, so if two tabs share a
        // destination the first one wins. An unknown id gives null, and then nothing is saved or
        // recolored.
        val selectedTab = when (id) {
            uiState.bottomNavUiModel.whoIsOnTab.destination -> BottomNavTabUiModel.Type.WHO_IS_ON
            uiState.bottomNavUiModel.messagesTab.destination -> BottomNavTabUiModel.Type.MESSAGES
            uiState.bottomNavUiModel.classicTab.destination -> BottomNavTabUiModel.Type.CLASSIC
            else -> null
        }

        selectedTab?.let { tapType ->
            launchUseCase(setSavedSelectedTabUseCase, SetSavedSelectedTabUseCase.Params(tapType.name))
            updateTabStates(tapType)
        }
    }

    override fun onAppRatingActionPerformed() {
        // Calls the AppRatingDelegate default implementation explicitly through the super
        // qualifier.
        super<AppRatingDelegate>.onAppRatingActionPerformed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Authentication is observed only from onCreate onward, so init and signOut cannot run
        // before it.
        observeAuthentication()
    }

    override fun <F : Failure> onError(failure: F) {
        // The deeplink, saved-tab, network and unauthorized failures are dropped silently. A
        // rate-limit failure becomes a snackbar, and every other failure goes to the base
        // handling.
        when (failure) {
            is GetDeferredDeeplinkUseCase.NoDeferredDeeplinkSaved,
            GetSavedSelectedTabUseCase.NoSavedSelectedTab,
            is NoNetworkFailure,
            is UnauthorizedFailure -> {}
            is GrantQrCodeAccessUseCase.RateLimitReached -> {
                postUiEvent(AppUiEvent.ShowSnackBar(getString(R.string.error_rate_limit)))
            }
            else -> super.onError(failure)
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Stops reacting to authentication changes once the view is gone.
        isAuthenticatedJob?.cancel()
    }

    override fun onViewResumed() {
        super.onViewResumed()
        // The messages-tab shown event is tracked on every resume, whichever tab is selected, and
        // account syncs are checked on every resume as well.
        trackShownEvents()
        checkAccountSyncs()
    }

    override fun onViewStopped() {
        super.onViewStopped()
        // Stopping the view re-locks messages with the same call that init makes, logging any
        // failure.
        setIsMessagesLockedUseCase(SetIsMessagesLockedUseCase.Params(true))
            .errorOrNull()?.let { logError(this, it) }
    }

    fun selectTab(tabType: BottomNavTabUiModel.Type) {
        // Tapping the tab that is already selected does nothing: no navigation, no tracking and no
        // visit count.
        if (uiState.bottomNavUiModel.selectedTab == tabType) return

        val targetTab = when (tabType) {
            // Only this tab increments the visit count and reports an action to the app-rating
            // delegate, and it does both before navigating.
            BottomNavTabUiModel.Type.WHO_IS_ON -> {
                launchUseCase(incrementWhosOnVisitCountUseCase)
                onAppRatingActionPerformed()
                uiState.bottomNavUiModel.whoIsOnTab
            }
            BottomNavTabUiModel.Type.MESSAGES -> {
                trackTapEvent(Product.AMION, AnalyticsNames.tab_messages)
                uiState.bottomNavUiModel.messagesTab
            }
            BottomNavTabUiModel.Type.CLASSIC -> uiState.bottomNavUiModel.classicTab
        }

        // uiState is not changed here; the selected tab and colors change only when
        // handleNavigationChange receives the destination id.
        navigator.navigate(NavTarget.BottomNavTarget(targetTab.destination))
    }

    fun setAppInstallDate(timeInMillis: Long) {
        // Passes the epoch-millisecond timestamp through unchanged.
        launchUseCase(setAppInstallDateUseCase, SetAppInstallDateUseCase.Params(timeInMillis))
    }
}
