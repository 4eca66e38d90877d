/*
 * Drives the launcher screen through four steps. At creation it sets up logging, starts media
 * cleanup and installs the Coil image loader. checkAuthentication runs the authentication check,
 * or migration when the user is not authenticated. Then it fetches the profile, reports the
 * analytics login, runs post-authentication, reads the saved tab and posts a navigation event.
 * onError maps known failures to login, FTUE, PRA, snackbar or default-tab events. processIntent
 * turns QR-code and push intents into a deeplink string stored through the deferred-deeplink use
 * case.
 */
package com.pelrerel.amiondroid.presentation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import coil.Coil

import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.NoNetworkFailure
import com.pelrerel.amiondroid.domain.bases.usecases.UnauthorizedFailure
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.MigrationUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.logging.plantDebugTree
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetLegacyAccessTokenUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.PostAuthenticationUseCase
import com.pelrerel.amiondroid.domain.utils.getPushNotificationDestinationUrl
import com.pelrerel.amiondroid.domain.utils.isPushNotificationIntent
import com.pelrerel.amiondroid.domain.utils.isQrCode
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.compose.ImageLoaderBuilder
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.action.PushNotificationActionServiceModel
import com.pelrerel.amiondroid.tracker.analytics.Analytics

import timber.log.Timber

/**
 * UI events are delegated to a BaseUiEventProducer and Analytics calls to analyticsViewModel, so
 * the same analytics object is both a constructor argument to BaseViewModel and the delegate.
 */
class LauncherViewModel(
    _application: Application,
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase,
    private val getLoggingEnabledUseCase: GetLoggingEnabledUseCase,
    private val cleanupMediaFilesUseCase: CleanupMediaFilesUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val postAuthenticationUseCase: PostAuthenticationUseCase,
    private val migrationUseCase: MigrationUseCase,
    private val bugSnagTree: BugSnagTree,
    private val pushNotificationActionServiceModel: PushNotificationActionServiceModel,
    private val setDeferredDeeplinkUseCase: SetDeferredDeeplinkUseCase,
    private val analyticsViewModel: Analytics,
    internal val getSavedSelectedTabUseCase: GetSavedSelectedTabUseCase,
    private val imageLoaderBuilder: ImageLoaderBuilder,
) : BaseViewModel<LauncherUiState>(_application, LauncherUiState(), analyticsViewModel),
    UiEventProducer<LauncherUiEvent> by BaseUiEventProducer(), Analytics by analyticsViewModel {

    /**
     * The intent goes to the push notification action model before its destination URL is read.
     * The returned URL may be null, and then processIntent stores no deeplink.
     */
    private fun handleDeeplinkIntent(intent: Intent): String? {
        pushNotificationActionServiceModel.handlePushNotificationAction(intent)
        val url = intent.getPushNotificationDestinationUrl()

        logBreadcrumb("App started with deeplink: $url")

        return url
    }

    /**
     * Builds a prefixed deeplink from the nonce query parameter, for example nonce=abc gives
     * "qr-code:abc". A URI without a nonce throws a NullPointerException through !!.
     */
    private fun handleQrCode(uri: Uri): String {
        val nonce = uri.getQueryParameter("nonce")!!
        logBreadcrumb("App started with qr code intent: $nonce")

        return "qr-code:$nonce"
    }

    /**
     * Each step runs only inside the success callback of the one before: profile, then analytics
     * login, then post-authentication, then the saved-tab lookup. So no navigation event is posted
     * unless every earlier step succeeds.
     */
    private fun onUserLoggedIn() {
        launchUseCase(getDoxProfileUseCase) { profile ->
            analyticsViewModel.login(profile.uuid)

            launchUseCase(postAuthenticationUseCase) {

                // Map the saved tab name to its navigation destination; an unknown name is only logged.
                launchUseCase(getSavedSelectedTabUseCase) { tabId ->
                    try {
                        val tab = BottomNavTabUiModel.Type.valueOf(tabId)
                        // The when is exhaustive over the three tab types, so a new Type value
                        // needs a branch here before this compiles.
                        val id = when (tab) {
                            BottomNavTabUiModel.Type.WHO_IS_ON -> R.id.whoIsOnFragment
                            BottomNavTabUiModel.Type.MESSAGES -> R.id.messageInboxFragment
                            BottomNavTabUiModel.Type.CLASSIC -> R.id.classicFragment
                        }

                        postUiEvent(LauncherUiEvent.GoToNavigation(id))
                    } catch (e: Exception) {
                        logError(e)
                    }
                }
            }
        }
    }

    /**
     * An authenticated user goes straight to onUserLoggedIn. Otherwise migration must succeed
     * before the same logged-in chain runs.
     */
    fun checkAuthentication(
        intent: Intent? = null,
    ) {
        launchUseCase(isUserAuthenticatedUseCase) { isUserAuthenticated ->
            if (isUserAuthenticated) {
                onUserLoggedIn()
            } else {
                launchUseCase(migrationUseCase) {
                    onUserLoggedIn()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The use case is invoked synchronously, and a failed result counts as false, so the debug
        // tree is planted only when logging is explicitly enabled.
        val shouldLog = getLoggingEnabledUseCase().getOrDefault(false)

        if (shouldLog) {
            plantDebugTree()
        }

        // The BugSnag tree is planted on every onCreate, whatever the logging setting.
        Timber.plant(bugSnagTree)
        // Launched with no success callback, so cleanup runs in the background and nothing here
        // waits for it.
        launchUseCase(cleanupMediaFilesUseCase)
        // Registers imageLoaderBuilder with Coil globally, so later image loads in the app go
        // through it.
        Coil.setImageLoader(imageLoaderBuilder)
    }

    override fun <F : Failure> onError(failure: F) {
        when {
            // Class-based failures are matched with is and object failures with ==. All four of
            // these send the user to login with no data.
            failure is GetLegacyAccessTokenUseCase.FailedToRetrieveAuthToken ||
                failure == GetLegacyAccessTokenUseCase.DecryptionFailure ||
                failure == GetLegacyAccessTokenUseCase.NoLegacyAccessToken ||
                failure == UnauthorizedFailure -> {
                postUiEvent(LauncherUiEvent.GoToLogin())
            }

            failure is GetRequiredFtueStepUseCase.FtueSetupRequired -> {
                postUiEvent(LauncherUiEvent.GoToFtue(failure.ftueStep))
            }

            failure is PostAuthenticationUseCase.PRAUserFlowRequired -> {
                postUiEvent(LauncherUiEvent.GoToPRA)
            }

            // Offers a snackbar with a call-to-action label rather than navigating away.
            failure is NoNetworkFailure -> {
                postUiEvent(
                    LauncherUiEvent.ShowSnackbar(
                        getString(R.string.error_no_internet),
                        getString(R.string.error_no_internet_snackbar_cta),
                    ),
                )
            }

            // An empty deferred deeplink is expected, and matching it here keeps it out of
            // super.onError.
            failure is SetDeferredDeeplinkUseCase.DeferredDeeplinkEmpty -> {
                // no-op
            }

            // With no saved tab, the fallback is the same destination the WHO_IS_ON tab maps to.
            failure == GetSavedSelectedTabUseCase.NoSavedSelectedTab -> {
                postUiEvent(LauncherUiEvent.GoToNavigation(R.id.whoIsOnFragment))
            }

            else -> super.onError(failure)
        }
    }

    /**
     * Branch order matters. A QR code is checked first, then a push intent, and only then any
     * other intent with data, so an intent matching more than one is handled by the first. A null
     * intent does nothing.
     */
    fun processIntent(intent: Intent?) {
        var deeplink: String? = null

        if (intent != null) {
            when {
                intent.isQrCode() -> {
                    deeplink = handleQrCode(intent.data!!)
                }

                intent.isPushNotificationIntent() -> {
                    deeplink = handleDeeplinkIntent(intent)
                }

                // Any other intent carrying data goes to the login path with that data.
                intent.data != null -> {
                    postUiEvent(LauncherUiEvent.GoToLogin(intent.data))
                }
            }

            // Only the QR and push branches set deeplink, and a push intent without a destination
            // URL leaves it null, so nothing is stored.
            deeplink?.let { d ->
                launchUseCase(setDeferredDeeplinkUseCase, SetDeferredDeeplinkUseCase.Params(d))
            }
        }
    }
}
