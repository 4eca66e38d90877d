/*
 * Backs the debug drawer: it reads build info, the current environment, stored debug overrides,
 * the install and rating-lockout dates and the signed-in email, then publishes them together as
 * one DebugDrawerUiState. Each drawer switch calls a method here that writes one setting through
 * its use case. None of these methods change the UI state, so new values show only after the next
 * updateUiState. Navigation and drawer opening are sent as DebugDrawerUiEvent values through the
 * delegated BaseUiEventProducer. Logout goes through the app-scoped launcher rather than this view
 * model's scope.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassSecureFragmentUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassSecureFragmentUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinousAdsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.logging.plantDebugTree
import com.pelrerel.amiondroid.domain.features.logging.uprootDebugTrees
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ClearAppRatingValuesUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.GetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetVersionUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.SingleLiveEvent
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.di.KoinInjectionManager
import kotlinx.coroutines.launch

/**
 * Takes one get use case and one set use case per debug setting. The initial state is a default
 * DebugDrawerUiState until updateUiState has run once.
 */
class DebugDrawerViewModel(
    application: Application,
    private val appScopedUseCaseLauncher: AppScopedUseCaseLauncher,
    private val getVersionUseCase: GetVersionUseCase,
    private val isReleaseUseCase: IsReleaseUseCase,
    private val setLoggingEnabledUseCase: SetLoggingEnabledUseCase,
    private val getLoggingEnabledUseCase: GetLoggingEnabledUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getOverrideInstallDateUseCase: GetOverrideInstallDateUseCase,
    private val setOverrideInstallDateUseCase: SetOverrideInstallDateUseCase,
    private val getBypassSecureFragmentUseCase: GetBypassSecureFragmentUseCase,
    private val setBypassSecureFragmentUseCase: SetBypassSecureFragmentUseCase,
    private val getBypassFeatureLocksUseCase: GetBypassFeatureLocksUseCase,
    private val setBypassFeatureLocksUseCase: SetBypassFeatureLocksUseCase,
    private val getStopContinuousAdsUseCase: GetStopContinuousAdsUseCase,
    private val setStopContinousAdsUseCase: SetStopContinousAdsUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val koinInjectionManager: KoinInjectionManager,
    private val deleteFirebaseInstanceUseCase: DeleteFirebaseInstanceUseCase,
    private val getAppInstallDateUseCase: GetAppInstallDateUseCase,
    private val clearAppRatingValuesUseCase: ClearAppRatingValuesUseCase,
    private val getAppRatingLockoutDateUseCase: GetAppRatingLockoutDateUseCase,
    private val getOverrideAppRatingLockoutDateUseCase: GetOverrideAppRatingLockoutDateUseCase,
    private val setOverrideAppRatingLockoutDateUseCase: SetOverrideAppRatingLockoutDateUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase
) : BaseViewModel<DebugDrawerUiState>(application, DebugDrawerUiState()), UiEventProducer<DebugDrawerUiEvent> by BaseUiEventProducer() {

    // Reads every value in sequence inside one coroutine, then applies them in a single state
    // update, so the screen never shows a mix of old and new fields.
    fun updateUiState() {
        scope.launch {
            // When the release check fails, false is used, which treats the build as non-release
            // and so enables the drawer below.
            val isRelease = isReleaseUseCase().getOrDefault(false)
            val version = getVersionUseCase().getOrDefault(GetVersionUseCase.Version("Unknown", 0L))

            val loggingStatus = getLoggingEnabledUseCase().getOrDefault(false)
            // Placeholder strings such as "Error" and "Unknown" keep every text field non-null
            // when a read fails.
            val currentEnvironment = getCurrentEnvironmentUseCase().getOrNull()?.name ?: "Error"
            val overrideInstallDateStatus = getOverrideInstallDateUseCase().getOrDefault(false)
            val bypassSecureFragmentStatus = getBypassSecureFragmentUseCase().getOrDefault(false)
            val bypassFeatureLocksStatus = getBypassFeatureLocksUseCase().getOrDefault(false)
            val currentInstallDate = getAppInstallDateUseCase().getOrNull() ?: "Error"
            val stopContinuousAdsStatus = getStopContinuousAdsUseCase().getOrDefault(false)

            // A missing lockout date shows as "not set" rather than "Error", unlike the install
            // date above.
            val currentLockoutDate = getAppRatingLockoutDateUseCase().getOrDefault("not set")
            val overrideLockoutDateStatus = getOverrideAppRatingLockoutDateUseCase().getOrDefault(false)

            // The profile is only fetched for an authenticated user. A failed profile read gives
            // "Error", which contains no '@', so isStaffEmail rejects it.
            val userEmail =
                if (!isUserAuthenticatedUseCase().getOrDefault(false))
                    "Unauthenticated"
                else
                    getDoxProfileUseCase().getOrNull()?.accountEmail ?: "Error"

            // The lambda's current state supplies enableDrawer, and the flag is only ever OR-ed,
            // so once openDrawer sets it a later refresh keeps it true.
            updateUiState {
                uiState.copy(
                    version = version.toString(),
                    currentEnvironment = currentEnvironment,
                    // The drawer stays available on non-release builds and for staff accounts
                    enableDrawer = it.enableDrawer || !isRelease || isStaffEmail(userEmail),

                    loggingEnabled = loggingStatus,
                    overrideInstallDate = overrideInstallDateStatus,
                    overrideAppRatingLockoutDate = overrideLockoutDateStatus,
                    bypassSecureFragment = bypassSecureFragmentStatus,
                    bypassFeatureLocks = bypassFeatureLocksStatus,
                    stopContinuousAds = stopContinuousAdsStatus,

                    installDate = currentInstallDate,
                    installDateOffset = getAppInstallDateUseCase.systemZoneOffset(),
                    appRatingLockoutDate = currentLockoutDate,
                    loginEmail = userEmail
                )
            }
        }
    }

    // Planting or uprooting the debug tree changes logging in the running process at once, while
    // the use case stores the flag for later reads. The use case's result is discarded.
    fun toggleDebugLogs(shouldEnable: Boolean) {
        if (shouldEnable) plantDebugTree() else uprootDebugTrees()
        setLoggingEnabledUseCase(SetLoggingEnabledUseCase.Params(shouldEnable)).getOrNull()
    }

    // Only posts navigation; the environment itself is changed on the screen that handles
    // GoToDynamicEnvironment.
    fun updateEnvironment() = postUiEvent(DebugDrawerUiEvent.GoToDynamicEnvironment)

    // Writes synchronously on the caller's thread and ignores failure. The installDate field stays
    // as it was until updateUiState runs again.
    fun toggleInstallOverride(shouldEnable: Boolean) {
        setOverrideInstallDateUseCase(SetOverrideInstallDateUseCase.Params(shouldEnable)).getOrNull()
    }

    // Goes through the base class's launchUseCase, unlike the toggle methods above, which call
    // their use cases directly.
    fun resetAppRatingValues() = launchUseCase(clearAppRatingValuesUseCase)

    // The Boolean is passed as the use case's param. The same pattern is used by the two methods
    // that follow.
    fun setBypassSecureFragment(shouldBypassSecurity: Boolean) = launchUseCase(
        useCase = setBypassSecureFragmentUseCase,
        param = shouldBypassSecurity
    )

    fun setBypassFeatureLocks(shouldBypassLocks: Boolean) = launchUseCase(
        useCase = setBypassFeatureLocksUseCase,
        param = shouldBypassLocks
    )

    fun stopContinuousAds(shouldStopAds: Boolean) = launchUseCase(
        useCase = setStopContinousAdsUseCase,
        param = shouldStopAds
    )

    // Runs as a non-cancelable app-scoped job, so leaving the drawer does not abort it.
    fun logout() = appScopedUseCaseLauncher.launchNonCancelableUseCase(logOutUseCase) {
        // The Firebase instance is deleted before the dependency graph is logged out, so this call
        // still uses the current injected instances.
        deleteFirebaseInstanceUseCase()
        koinInjectionManager.logOut()
    }

    // The call's result is not read, and uiState.overrideAppRatingLockoutDate changes only on the
    // next refresh.
    fun toggleAppRatingLockoutDateOverride(shouldOverride: Boolean) {
        setOverrideAppRatingLockoutDateUseCase(SetOverrideAppRatingLockoutDateUseCase.Params(shouldOverride))
    }

    // Applies app-wide through AppCompatDelegate and is not stored in the UI state.
    fun toggleNightMode(shouldEnableNightMode: Boolean) {
        AppCompatDelegate.setDefaultNightMode(if (shouldEnableNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    // Enables the drawer before posting OpenDrawer, so an observer reacting to the event already
    // sees enableDrawer true.
    fun openDrawer() {
        updateUiState { uiState -> uiState.copy(enableDrawer = true) }
        postUiEvent(DebugDrawerUiEvent.OpenDrawer)
    }

    // Refreshes from stored settings on every creation; the bundle is ignored.
    override fun onCreate(bundle: Bundle?) = updateUiState()

    private fun isStaffEmail(email: String): Boolean {
        // With no '@', substringAfterLast returns the given empty default, so "Unauthenticated"
        // yields an empty domain and is rejected.
        val domain = email.trim().substringAfterLast('@', "").lowercase()
        // The exact domain or any subdomain matches. A look-alike such as "xstaff.example" fails
        // because the suffix check includes the leading dot.
        return domain == "staff.example" || domain.endsWith(".staff.example")
    }
}
