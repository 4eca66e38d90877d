/*
 * Builds the debug drawer's UI model on each recomposition by reading many settings and session
 * use cases, and returns either a Disabled model or an Enabled one. A release build with a
 * signed-in user whose email lacks the internal domain gets Disabled. Otherwise toggles are seeded
 * once into remembered MutableState holders. Those holders go, together with this presenter, into
 * DebugDrawerEventHandler, which flips the holders and calls the presenter's internal setter use
 * cases. Observed values such as authentication, drawer taps, the secure-flag override and the
 * push token are collected as Compose state, so each new emission recomposes and rebuilds the
 * model.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ClearShiftCacheUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.EnableWebViewDebuggable
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetIsForceUpdateEnabledUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetIsOptionalUpdateEnabledUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetLastFirebaseTokenRefreshDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetLastFirebaseTokenUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ObserveDebugDrawerTapsUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ResetUpdateNoticeTimeoutUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetForceUpdateEnabledUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetForceVersionUpdateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOptionalUpdateEnabledUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinuousAdsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ClearAppRatingValuesUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyOverrideSecureFlagUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveOverrideSecureFlagUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.SetShowFeatureExplainerFtueUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.navigation.disableDebugDrawer
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection. The setter and action use cases are internal
 * rather than private because DebugDrawerEventHandler gets this presenter and calls them. The
 * getters stay private and are read only while building the model.
 */
@Factory
class DebugDrawerPresenterImpl(
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val isReleaseUseCase: IsReleaseUseCase,
    internal val setLoggingEnabledUseCase: SetLoggingEnabledUseCase,
    private val getDebugLoggingEnabledUseCase: GetLoggingEnabledUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getOverrideInstallDateUseCase: GetOverrideInstallDateUseCase,
    internal val setOverrideInstallDateUseCase: SetOverrideInstallDateUseCase,
    private val getBypassFeatureLocksUseCase: GetBypassFeatureLocksUseCase,
    internal val setBypassFeatureLocksUseCase: SetBypassFeatureLocksUseCase,
    internal val logOutUseCase: LogOutUseCase,
    internal val clearAppRatingValuesUseCase: ClearAppRatingValuesUseCase,
    private val getAppRatingLockoutDateUseCase: GetAppRatingLockoutDateUseCase,
    private val getOverrideAppRatingLockoutDateUseCase: GetOverrideAppRatingLockoutDateUseCase,
    internal val setOverrideAppRatingLockoutDateUseCase: SetOverrideAppRatingLockoutDateUseCase,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase,
    private val observeIsAuthenticatedUseCase: ObserveIsAuthenticatedUseCase,
    private val observeDebugDrawerTapsUseCase: ObserveDebugDrawerTapsUseCase,
    internal val setForceVersionUpdateUseCase: SetForceVersionUpdateUseCase,
    private val getStopContinuousAdsUseCase: GetStopContinuousAdsUseCase,
    internal val setStopContinuousAdsUseCase: SetStopContinuousAdsUseCase,
    private val enableWebViewDebuggable: EnableWebViewDebuggable,
    internal val clearShiftCacheUseCase: ClearShiftCacheUseCase,
    private val observeOverrideSecureFlagUseCase: ObserveOverrideSecureFlagUseCase,
    internal val applyOverrideSecureFlagUseCase: ApplyOverrideSecureFlagUseCase,
    private val getIsForceUpdateEnabledUseCase: GetIsForceUpdateEnabledUseCase,
    internal val setIsForceUpdateEnabledUseCase: SetForceUpdateEnabledUseCase,
    private val getIsOptionalUpdateEnabledUseCase: GetIsOptionalUpdateEnabledUseCase,
    internal val setOptionalUpdateEnabledUseCase: SetOptionalUpdateEnabledUseCase,
    internal val resetUpdateNoticeTimeoutUseCase: ResetUpdateNoticeTimeoutUseCase,
    internal val setShowFeatureExplainerFtueUseCase: SetShowFeatureExplainerFtueUseCase,
    private val getLastFirebaseTokenRefreshDateUseCase: GetLastFirebaseTokenRefreshDateUseCase,
    private val getLastFirebaseTokenUseCase: GetLastFirebaseTokenUseCase,
) : DebugDrawerPresenter {

    @Composable
    override fun present(
        params: DebugDrawerPresenter.Params,
    ): DebugDrawerUiModel {
        // The scope is tied to this composition and is handed to the event handler, so any work it
        // launches is cancelled when the drawer leaves composition.
        val scope = rememberCoroutineScope()
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // getOrThrow means a failed app-info lookup throws during composition instead of producing
        // a model.
        val appInfo = getCurrentAppInfoUseCase.launchUseCase().getOrThrow()
        // The observed result is null until the first emission, so the drawer treats the user as
        // signed out until then.
        val isAuthenticatedResult by observeIsAuthenticatedUseCase.launchUseCase()
        val isAuthenticated = isAuthenticatedResult?.getOrNull() ?: false

        // Keying on isAuthenticated re-reads the stored user whenever sign-in state flips, so the
        // email follows a log-out or log-in without leaving composition.
        val authorizedUser = remember(isAuthenticated) {
            getAuthorizedUserUseCase.invoke()
                .getOrNull()
        }

        val email = remember(authorizedUser) {
            authorizedUser?.email ?: "Unauthenticated"
        }

        // A failed build-type check counts as release, which sends the code down the stricter
        // gating path.
        val isRelease = remember {
            isReleaseUseCase.invoke()
                .getOrDefault(defaultValue = true)
        }

        // This is a plain suffix match on the login email, and the text "Unauthenticated" never
        // matches it. Signed-out users therefore are never internal.
        val isInternalUser = email.endsWith("@company.example")

        // Returning early skips every remember below. If the result later switches from Disabled
        // to Enabled, those states are created fresh and re-read from their use cases.
        if (isRelease && isAuthenticated && !isInternalUser) {
            return DebugDrawerUiModel.Disabled(
                drawerState = drawerState
            )
        }

        // Each toggle is read once and then owned by this MutableState. The event handler updates
        // the holder directly, so the UI changes without reading the use case again.
        val debugLoggingState = remember {
            mutableStateOf(
                getDebugLoggingEnabledUseCase.invoke().getOrDefault(
                    defaultValue = false
                )
            )
        }
        // The environment name and the rating lockout date below are not passed to the event
        // handler, so they keep their first-read values for the life of this composition.
        val environmentName = remember {
            mutableStateOf(
                getCurrentEnvironmentUseCase.invoke().getOrNull()?.name ?: "Error"
            )
        }

        val overrideInstallDateState = remember {
            mutableStateOf(
                getOverrideInstallDateUseCase.invoke().getOrDefault(
                    defaultValue = false
                )
            )
        }
        val bypassLocksState = remember {
            mutableStateOf(getBypassFeatureLocksUseCase.invoke().getOrDefault(defaultValue = false))
        }
        val appRatingLockoutDate = remember {
            mutableStateOf(getAppRatingLockoutDateUseCase.invoke().getOrNull())
        }
        val overrideAppRatingLockoutDate = remember {
            mutableStateOf(getOverrideAppRatingLockoutDateUseCase.invoke().getOrDefault(defaultValue = false))
        }

        val installDate = remember {
            mutableStateOf(appInfo.installDate)
        }

        val stopAdsState = remember {
            mutableStateOf(getStopContinuousAdsUseCase.invoke().getOrDefault(defaultValue = false))
        }
        // The token is observed, so the displayed value updates whenever a new token is stored.
        val lastFirebaseTokenResult by getLastFirebaseTokenUseCase.launchUseCase()
        // Shows only the start and end of the token; a token too short to shorten is shown as is
        val lastFirebaseToken =
            lastFirebaseTokenResult?.getOrNull()?.let {
                try {
                    // Keeps the first 12 and last 12 characters. A 40-character token keeps
                    // indices 0 to 11 and 28 to 39 and becomes 28 characters long. At exactly 24
                    // characters nothing is removed and "...." is inserted in the middle. Below 24
                    // the end index falls under the start index, and replaceRange throws.
                    it.replaceRange(12, it.length.minus(12), "....")
                } catch (e: Exception) {
                    it
                }
            } ?: "No token found"
        val firebaseTokenRefreshDateResult by getLastFirebaseTokenRefreshDateUseCase.launchUseCase()
        val firebaseTokenRefreshDateTime = firebaseTokenRefreshDateResult?.getOrNull()
        // The stored time is converted to the device's zone before formatting. Minutes and seconds
        // are not zero-padded, so 3:05:07 PM prints as 3:5:7 PM.
        val firebaseTokenRefreshDate = firebaseTokenRefreshDateTime?.atZone(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy h:m:s a")) ?: "No date found"

        val overrideSecureFlagResult by observeOverrideSecureFlagUseCase.launchUseCase()
        // A missing or failed value means no override is active.
        val overrideSecureFlag = overrideSecureFlagResult?.getOrNull() ?: false

        val forceUpdateState = remember {
            mutableStateOf(
                getIsForceUpdateEnabledUseCase.invoke().getOrDefault(defaultValue = false)
            )
        }
        val optionalUpdateState = remember {
            mutableStateOf(
                getIsOptionalUpdateEnabledUseCase.invoke().getOrDefault(defaultValue = false)
            )
        }

        // A missing tap count counts as zero, which keeps a signed-out user locked.
        val debugDrawerTapsResult by observeDebugDrawerTapsUseCase.launchUseCase()
        val debugDrawerTaps = debugDrawerTapsResult?.getOrNull() ?: 0
        // Signed-out users unlock the drawer by tapping it five times
        val shouldDisableLock = if (!isAuthenticated) debugDrawerTaps >= 5 else isInternalUser

        // This fires on every composition where the lock is off, not just once.
        if (shouldDisableLock) {
            enableWebViewDebuggable.launchUseCase()
        }

        // The snackbar shows only when the count is exactly 5. The effect runs once while this
        // branch stays in composition, and a sixth tap drops the branch without showing it again.
        if (debugDrawerTaps == 5) {
            LaunchedEffect(Unit) {
                params.showDebugUnlockedSnackbar()
            }
        }

        val currentDestination = params.currentDestination

        // With no current destination, nothing forbids the drawer.
        val hasDisabledDestination = if (currentDestination != null) {
            currentDestination.disableDebugDrawer()
        } else {
            false
        }
        // Debug builds always unlock the drawer. Release builds need shouldDisableLock, so in
        // release a signed-out user needs five taps and a signed-in internal user is unlocked. In
        // every case a destination that disables the drawer hides it.
        val shouldShowDrawer =
            (shouldDisableLock || !isRelease) && hasDisabledDestination.not()

        // The version label's prefix follows the build type. The secure-flag override control is
        // offered only in release builds, and installDate uses the formatted string from app info.
        return DebugDrawerUiModel.Enabled(
            version = if (isRelease) "Release ${appInfo.versionString()}" else "Debug ${appInfo.versionString()}",
            currentEnvironment = environmentName.value,
            loggingEnabled = debugLoggingState.value,
            overrideInstallDate = overrideInstallDateState.value,
            overrideAppRatingLockoutDate = overrideAppRatingLockoutDate.value,
            bypassFeatureLocks = bypassLocksState.value,
            appRatingLockoutDate = appRatingLockoutDate.value,
            loginEmail = email,
            installDate = appInfo.installDateString(),
            stopContinuousAds = stopAdsState.value,
            overrideSecureFlag = overrideSecureFlag,
            enableSecureFlagOverride = isRelease,
            isForceUpdateEnabled = forceUpdateState.value,
            isOptionalUpdateEnabled = optionalUpdateState.value,
            lastFirebaseToken = lastFirebaseToken,
            lastFirebaseTokenRefreshDate = firebaseTokenRefreshDate,
            isDebugDrawerUnlocked = shouldShowDrawer,
            drawerState = drawerState,
            eventHandler = EventHandler(
                handle = DebugDrawerEventHandler(
                    scope,
                    drawerState,
                    this,
                    debugLoggingState,
                    overrideAppRatingLockoutDate,
                    bypassLocksState,
                    overrideInstallDateState,
                    params,
                    stopAdsState,
                    forceUpdateState,
                    optionalUpdateState,
                )
            )
        )
    }
}
