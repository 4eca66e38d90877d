/*
 * Builds the app-wide UI model for the Compose host and wires app-level side effects into it. On
 * first composition it plants the logging trees and cleans up media files. On each new intent it
 * passes the intent to the attribution tracker and the push-action handler, and on each navigation
 * change it switches screen capture on or off. It feeds the same navigator, snackbar host and
 * current destination to the bottom-nav and debug-drawer presenters. The returned event handler
 * runs account, feature-lock and clock checks on resume and reports install, update, open or
 * background to the lifecycle tracker by comparing current and last-checked app info.
 */
package com.pelrerel.amiondroid.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.sync.CheckLoginAccountsSyncUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.CheckFeatureLockOverrideUseCase
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase
import com.pelrerel.amiondroid.domain.features.logging.AmionDebugTree
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveOverrideSecureFlagUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.Check24hrFormatUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetPreviousAppInfoUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerPresenter
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavPresenter
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.isSecure
import com.pelrerel.amiondroid.presentation.features.pushnotifications.action.PushNotificationActionServiceModel
import com.pelrerel.amiondroid.tracker.analytics.LifecycleTracker
import com.pelrerel.amiondroid.tracker.analytics.SingularTracker
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import timber.log.Timber

/**
 * Koin builds a new instance for each injection, so no per-screen state is kept in fields; it all
 * lives in remember slots inside present.
 */
@Factory
internal class AmionAppPresenterImpl(
    private val debugDrawerPresenter: DebugDrawerPresenter,
    private val bottomNavPresenter: BottomNavPresenter,
    private val checkAccountsSyncUseCase: CheckLoginAccountsSyncUseCase,
    private val checkFeatureLockOverrideUseCase: CheckFeatureLockOverrideUseCase,
    private val observeOverrideSecureFlagUseCase: ObserveOverrideSecureFlagUseCase,
    private val cleanupMediaFilesUseCase: CleanupMediaFilesUseCase,
    private val check24hrFormatUseCase: Check24hrFormatUseCase,
    private val sdkMigrationHelper: SdkMigrationHelper,
    private val lifecycleTracker: LifecycleTracker,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val getPreviousAppInfoUseCase: GetPreviousAppInfoUseCase,
    private val bugSnagTree: BugSnagTree,
    private val amionDebugTree: AmionDebugTree,
    private val singularTracker: SingularTracker,
    private val appScope: AppScope,
    private val pushNotificationActionServiceModel: PushNotificationActionServiceModel,
) : AmionAppPresenter {

    /**
     * The lint warning is silenced because setRecentsScreenshotEnabled is API-gated; each call to
     * it below is guarded by getCanDisableRecentScreenshots.
     */
    @SuppressLint("NewApi")
    @Composable
    override fun present(params: AmionAppPresenter.Params): AmionAppUiModel {
        // Keyed on Unit, so this runs once when present enters composition and is not restarted by
        // recomposition.
        LaunchedEffect(Unit) {
            Timber.plant(amionDebugTree, bugSnagTree)

            val result = cleanupMediaFilesUseCase.invoke()
            // On success the value is unwrapped and discarded; on error the snackbar call suspends
            // this effect until the message is dismissed or times out.
            if (result.errorOrNull() == null) {
                result.getOrThrow()
            } else {
                params.appSnackbarHostState.showSnackbar("Error syncing account data.")
            }
        }

        // Runs again whenever the intent changes, so each new intent, such as a deep link, reaches
        // the tracker, and a tapped push is reported as opened.
        LaunchedEffect(params.intent) {
            // The tracker gets the raw Android intent unwrapped from the params wrapper, together
            // with the current context.
            singularTracker.initialize(params.context, params.intent.intent)
            pushNotificationActionServiceModel.handlePushNotificationAction(params.intent.intent)
        }

        // Current info is unwrapped with getOrThrow, while previous info falls back to null
        // through getOrNull; the OnResume branch treats a null previous value as a fresh install.
        val currentAppInfo = getCurrentAppInfoUseCase.launchUseCase().getOrThrow()
        val previousAppInfo = getPreviousAppInfoUseCase.launchUseCase().getOrNull()
        // Seeded once with previousAppInfo and then changed only by the OnResume handler; being
        // remember rather than rememberSaveable, it goes back to previousAppInfo if the
        // composition is recreated.
        var lastCheckedAppInfo by remember {
            mutableStateOf(previousAppInfo)
        }

        val overrideSecureFlagResult by observeOverrideSecureFlagUseCase.launchUseCase()
        // Stays false until the flow first emits or when it yields an error, so secure
        // destinations are protected by default.
        val overrideSecureFlag = overrideSecureFlagResult?.getOrNull() ?: false

        // Tracks whether the app has been backgrounded.
        var appReturningFromBackground by rememberSaveable {
            // rememberSaveable keeps this across activity recreation; it is set true on the first
            // OnPause and never reset, so every later open is reported as coming from the
            // background.
            mutableStateOf(false)
        }

        // Tracks the current screen we are navigating to. Keeps track of whether we should enable
        // screenshot or disable or screenshot on sensitive screens.
        val navBackStackEntry by params.navigator.currentBackStackEntryFlow.collectAsState(null)
        // Only a navigation change restarts this effect; overrideSecureFlag is read as it stands
        // when the effect launches.
        LaunchedEffect(navBackStackEntry) {
            // The collected flow starts as null, so nothing is changed until a first destination
            // exists.
            val current = navBackStackEntry?.destination ?: return@LaunchedEffect
            // Window flags need an Activity, so a context of any other kind skips the whole
            // update.
            val activity = params.context as? Activity ?: return@LaunchedEffect

            // Example: a destination with isSecure() true and override false takes this branch;
            // with override true, every destination takes the else branch.
            if (!overrideSecureFlag && current.isSecure()) {
                if (sdkMigrationHelper.getCanDisableRecentScreenshots()) {
                    activity.setRecentsScreenshotEnabled(false)
                }

                // Let's disable screen capture, screen recording, and will not be visible in recent apps.
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE,
                )
            } else {
                if (sdkMigrationHelper.getCanDisableRecentScreenshots()) {
                    activity.setRecentsScreenshotEnabled(true)
                }

                // Let's allow screen capture, screen recording, and will now be visible in recent apps.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // Both child presenters get the same destination that the secure check uses, so their
        // models follow the current screen.
        val bottomNavUiModel: BottomNavUiModel = bottomNavPresenter.present(
            BottomNavPresenter.Params(
                navHostController = params.navigator,
                appSnackbarHostState = params.appSnackbarHostState,
                currentDestination = navBackStackEntry?.destination,
            ),
        )

        val debugDrawerUiModel: DebugDrawerUiModel = debugDrawerPresenter.present(
            DebugDrawerPresenter.Params(
                navigator = params.navigator,
                appSnackbarHostState = params.appSnackbarHostState,
                currentDestination = navBackStackEntry?.destination,
            ),
        )

        // The handler lambda reads and writes the Compose state delegates directly, so its updates
        // to lastCheckedAppInfo and appReturningFromBackground carry over to later events.
        return AmionAppUiModel(
            debugDrawerUiModel = debugDrawerUiModel,
            bottomNavUiModel = bottomNavUiModel,
            eventHandler = EventHandler(
                currentAppInfo,
                lastCheckedAppInfo,
                { event ->
                    when (event) {
                        is AmionAppUiModel.Event.OnResume -> {
                            // Launched on the app scope rather than the composition, so these
                            // checks run in this order and are not cancelled if the composition
                            // leaves.
                            appScope.launch {
                                checkAccountsSyncUseCase.invoke()
                                checkFeatureLockOverrideUseCase.invoke()
                                check24hrFormatUseCase.invoke()
                            }

                            when {
                                // Example: on a first launch with no stored info, an install is
                                // tracked and lastChecked becomes current, so the next resume
                                // reaches the opened branch.
                                lastCheckedAppInfo == null -> {
                                    lifecycleTracker.trackAppInstalled(currentAppInfo)
                                    lastCheckedAppInfo = currentAppInfo
                                }

                                // Example: stored 1.2 and current 1.3 report an update with both
                                // values and then sync them; the !! holds because the null case is
                                // handled above.
                                currentAppInfo != lastCheckedAppInfo -> {
                                    lifecycleTracker.trackAppUpdated(
                                        currentAppInfo = currentAppInfo,
                                        savedAppInfo = lastCheckedAppInfo!!,
                                    )
                                    lastCheckedAppInfo = currentAppInfo
                                }

                                else -> {
                                    // Reached only when the stored info equals the current one,
                                    // meaning a normal open.
                                    lifecycleTracker.trackAppOpened(
                                        currentAppInfo = currentAppInfo,
                                        isFromBackground = appReturningFromBackground,
                                    )
                                }
                            }
                        }

                        AmionAppUiModel.Event.OnPause -> {
                            // Set before tracking, so the next OnResume reports isFromBackground =
                            // true.
                            appReturningFromBackground = true
                            lifecycleTracker.trackAppBackgrounded()
                        }
                    }
                },
            ),
        )
    }
}
