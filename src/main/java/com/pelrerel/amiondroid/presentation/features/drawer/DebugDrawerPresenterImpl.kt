package com.pelrerel.amiondroid.presentation.features.drawer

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
import kotlinx.coroutines.launch
import app.core.c
import org.koin.core.annotation.Factory

@Factory
class DebugDrawerPresenterImpl(
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val isReleaseUseCase: IsReleaseUseCase,
    private val setLoggingEnabledUseCase: SetLoggingEnabledUseCase,
    private val getDebugLoggingEnabledUseCase: GetLoggingEnabledUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getOverrideInstallDateUseCase: GetOverrideInstallDateUseCase,
    private val setOverrideInstallDateUseCase: SetOverrideInstallDateUseCase,
    private val getBypassFeatureLocksUseCase: GetBypassFeatureLocksUseCase,
    private val setBypassFeatureLocksUseCase: SetBypassFeatureLocksUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val clearAppRatingValuesUseCase: ClearAppRatingValuesUseCase,
    private val getAppRatingLockoutDateUseCase: GetAppRatingLockoutDateUseCase,
    private val getOverrideAppRatingLockoutDateUseCase: GetOverrideAppRatingLockoutDateUseCase,
    private val setOverrideAppRatingLockoutDateUseCase: SetOverrideAppRatingLockoutDateUseCase,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase,
    private val observeIsAuthenticatedUseCase: ObserveIsAuthenticatedUseCase,
    private val observeDebugDrawerTapsUseCase: ObserveDebugDrawerTapsUseCase,
    private val setForceVersionUpdateUseCase: SetForceVersionUpdateUseCase,
    private val getStopContinuousAdsUseCase: GetStopContinuousAdsUseCase,
    private val setStopContinuousAdsUseCase: SetStopContinuousAdsUseCase,
    private val enableWebViewDebuggable: EnableWebViewDebuggable,
    private val clearShiftCacheUseCase: ClearShiftCacheUseCase,
    private val observeOverrideSecureFlagUseCase: ObserveOverrideSecureFlagUseCase,
    private val applyOverrideSecureFlagUseCase: ApplyOverrideSecureFlagUseCase,
    private val getIsForceUpdateEnabledUseCase: GetIsForceUpdateEnabledUseCase,
    private val setIsForceUpdateEnabledUseCase: SetForceUpdateEnabledUseCase,
    private val getIsOptionalUpdateEnabledUseCase: GetIsOptionalUpdateEnabledUseCase,
    private val setOptionalUpdateEnabledUseCase: SetOptionalUpdateEnabledUseCase,
    private val resetUpdateNoticeTimeoutUseCase: ResetUpdateNoticeTimeoutUseCase,
    private val setShowFeatureExplainerFtueUseCase: SetShowFeatureExplainerFtueUseCase,
    private val getLastFirebaseTokenRefreshDateUseCase: GetLastFirebaseTokenRefreshDateUseCase,
    private val getLastFirebaseTokenUseCase: GetLastFirebaseTokenUseCase,
) : DebugDrawerPresenter {

    @Composable
    override fun present(
        params: Params,
    ): DebugDrawerUiModel {
        val scope = rememberCoroutineScope()
        val drawerState = c()
        val appInfo = launchUseCase(useCase = getCurrentAppInfoUseCase).getOrThrow()
        val isAuthenticatedResult by launchUseCase(useCase = observeIsAuthenticatedUseCase)
        val isAuthenticated = isAuthenticatedResult?.getOrNull() ?: false

        val authorizedUser = remember(isAuthenticated) {
            getAuthorizedUserUseCase.invoke()
                .getOrNull()
        }

        val email = remember(authorizedUser) {
            authorizedUser?.email ?: "Unauthenticated"
        }

        val isRelease = remember {
            isReleaseUseCase.invoke()
                .getOrDefault(default = true)
        }

        val isInternalUser = email.endsWith("@company.example")

        if (isRelease && isAuthenticated && !isInternalUser) {
            return DebugDrawerUiModel.Disabled(
                drawerState = drawerState
            )
        }

        val debugLoggingState = remember {
            mutableStateOf(
                getDebugLoggingEnabledUseCase.invoke().getOrDefault(
                    default = false
                )
            )
        }
        val environmentName = remember {
            mutableStateOf(
                getCurrentEnvironmentUseCase.invoke().getOrNull()?.name ?: "Error"
            )
        }

        val overrideInstallDateState = remember {
            mutableStateOf(
                getOverrideInstallDateUseCase.invoke().getOrDefault(
                    default = false
                )
            )
        }
        val bypassLocksState = remember {
            mutableStateOf(getBypassFeatureLocksUseCase.invoke().getOrDefault(default = false))
        }
        val appRatingLockoutDate = remember {
            mutableStateOf(getAppRatingLockoutDateUseCase.invoke().getOrNull())
        }
        val overrideAppRatingLockoutDate = remember {
            mutableStateOf(getOverrideAppRatingLockoutDateUseCase.invoke().getOrDefault(default = false))
        }

        val installDate = remember {
            mutableStateOf(appInfo.installDate)
        }

        val stopAdsState = remember {
            mutableStateOf(getStopContinuousAdsUseCase.invoke().getOrDefault(default = false))
        }
        val lastFirebaseTokenResult by launchUseCase(useCase = getLastFirebaseTokenUseCase)
        // Shows only the start and end of the token; a token too short to shorten is shown as is
        val lastFirebaseToken =
            lastFirebaseTokenResult?.getOrNull()?.let {
                try {
                    it.replaceRange(12, it.length.minus(12), "....")
                } catch (e: Exception) {
                    it
                }
            } ?: "No token found"
        val firebaseTokenRefreshDateResult by launchUseCase(useCase = getLastFirebaseTokenRefreshDateUseCase)
        val firebaseTokenRefreshDateTime = firebaseTokenRefreshDateResult?.getOrNull()
        val firebaseTokenRefreshDate = firebaseTokenRefreshDateTime?.atZone(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy h:m:s a")) ?: "No date found"

        val overrideSecureFlagResult by launchUseCase(useCase = observeOverrideSecureFlagUseCase)
        val overrideSecureFlag = overrideSecureFlagResult?.getOrNull() ?: false

        val forceUpdateState = remember {
            mutableStateOf(
                getIsForceUpdateEnabledUseCase.invoke().getOrDefault(default = false)
            )
        }
        val optionalUpdateState = remember {
            mutableStateOf(
                getIsOptionalUpdateEnabledUseCase.invoke().getOrDefault(default = false)
            )
        }

        val debugDrawerTapsResult by launchUseCase(useCase = observeDebugDrawerTapsUseCase)
        val debugDrawerTaps = debugDrawerTapsResult?.getOrNull() ?: 0
        // Signed-out users unlock the drawer by tapping it five times
        val shouldDisableLock = if (!isAuthenticated) debugDrawerTaps >= 5 else isInternalUser

        if (shouldDisableLock) {
            launchUseCase(useCase = enableWebViewDebuggable)
        }

        if (debugDrawerTaps == 5) {
            LaunchedEffect(Unit) {
                params.onDebugDrawerUnlocked()
            }
        }

        val currentDestination = params.currentDestination

        val hasDisabledDestination = if (currentDestination != null) {
            disableDebugDrawer(destination = currentDestination)
        } else {
            false
        }
        val shouldShowDrawer =
            (shouldDisableLock || !isRelease) && hasDisabledDestination.not()

        return DebugDrawerUiModel.Enabled(
            version = if (isRelease) "Release ${appInfo.versionString()}" else "Debug ${appInfo.versionString()}",
            environment = environmentName.value,
            debugLoggingState = debugLoggingState.value,
            overrideInstallDate = overrideInstallDateState.value,
            overrideAppRatingLockout = overrideAppRatingLockoutDate.value,
            bypassFeatureLocks = bypassLocksState.value,
            appRatingLockoutDate = appRatingLockoutDate.value,
            email = email,
            installDate = appInfo.installDateString(),
            stopContinuousAds = stopAdsState.value,
            overrideSecureFlag = overrideSecureFlag,
            isRelease = isRelease,
            isDebugForceUpdateEnabled = forceUpdateState.value,
            isOptionalUpdateEnabled = optionalUpdateState.value,
            token = lastFirebaseToken,
            tokenRefreshedDate = firebaseTokenRefreshDate,
            shouldShowDrawer = shouldShowDrawer,
            drawerState = drawerState,
            handler = EventHandler { event ->
                when (event) {
                    DebugDrawerUiEvent.ClearAppRatingValues -> {
                        scope.launch {
                            clearAppRatingValuesUseCase.invoke().map {
                                overrideAppRatingLockoutDate.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.ClearShiftUrlCache -> {
                        scope.launch {
                            clearShiftCacheUseCase.invoke()
                        }
                    }

                    DebugDrawerUiEvent.DisableOverrideAppRatingLockout -> scope.launch {
                        setOverrideAppRatingLockoutDateUseCase.invoke(false).map {
                            overrideAppRatingLockoutDate.value = false
                        }
                    }

                    DebugDrawerUiEvent.DisableOverrideInstallDate -> {
                        scope.launch {
                            setOverrideInstallDateUseCase.invoke(false).map {
                                overrideInstallDateState.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableOverrideAppRatingLockout -> {
                        scope.launch {
                            setOverrideAppRatingLockoutDateUseCase.invoke(true).map {
                                overrideAppRatingLockoutDate.value = true
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableOverrideInstallDate -> scope.launch {
                        setOverrideInstallDateUseCase.invoke(true).map {
                            overrideInstallDateState.value = true
                        }
                    }

                    DebugDrawerUiEvent.LogOut -> {
                        scope.launch {
                            logOutUseCase.invoke()
                        }
                    }

                    DebugDrawerUiEvent.DisableDrawer -> {
                        scope.launch {
                            params.closeDrawer.invoke()
                        }
                    }

                    DebugDrawerUiEvent.DisableBypassFeatureLocks -> {
                        scope.launch {
                            setBypassFeatureLocksUseCase.invoke(false).map {
                                bypassLocksState.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.DisableDebugForceUpdate -> {
                        scope.launch {
                            setIsForceUpdateEnabledUseCase.invoke(false).map {
                                forceUpdateState.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.DisableDebugLogging -> {
                        scope.launch {
                            setLoggingEnabledUseCase.invoke(false).map {
                                debugLoggingState.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.DisableDebugOptionalUpdate -> {
                        scope.launch {
                            setOptionalUpdateEnabledUseCase.invoke(false).map {
                                optionalUpdateState.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.DisableStopAds -> {
                        scope.launch {
                            setStopContinuousAdsUseCase.invoke(false).map {
                                stopAdsState.value = false
                            }
                        }
                    }

                    DebugDrawerUiEvent.DisableOverrideSecureFlag -> {
                        scope.launch {
                            applyOverrideSecureFlagUseCase.invoke(false)
                        }
                    }

                    DebugDrawerUiEvent.EnableBypassFeatureLocks -> {
                        scope.launch {
                            setBypassFeatureLocksUseCase.invoke(true).map {
                                bypassLocksState.value = true
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableDebugForceUpdate -> {
                        scope.launch {
                            setIsForceUpdateEnabledUseCase.invoke(true).map {
                                forceUpdateState.value = true
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableDebugLogging -> {
                        scope.launch {
                            setLoggingEnabledUseCase.invoke(true).map {
                                debugLoggingState.value = true
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableDebugOptionalUpdate -> {
                        scope.launch {
                            setOptionalUpdateEnabledUseCase.invoke(true).map {
                                optionalUpdateState.value = true
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableStopAds -> {
                        scope.launch {
                            setStopContinuousAdsUseCase.invoke(true).map {
                                stopAdsState.value = true
                            }
                        }
                    }

                    DebugDrawerUiEvent.EnableOverrideSecureFlag -> {
                        scope.launch {
                            applyOverrideSecureFlagUseCase.invoke(true)
                        }
                    }

                    DebugDrawerUiEvent.SetForceVersionUpdate -> {
                        scope.launch {
                            params.setInAppUpdate.invoke(::setForceVersionUpdateUseCase)
                        }
                    }

                    DebugDrawerUiEvent.ResetUpdateNoticeTimeout -> {
                        scope.launch {
                            resetUpdateNoticeTimeoutUseCase.invoke()
                        }
                    }

                    DebugDrawerUiEvent.ShowFeatureExplainer -> {
                        scope.launch {
                            setShowFeatureExplainerFtueUseCase.invoke()
                        }
                    }
                }
            })
    }
}
