/*
 * Routes each debug drawer event to the presenter or to a helper function by launching a coroutine
 * in the supplied scope. The class implements the function type (Event) -> Unit, so an instance
 * can be passed wherever an event callback is expected. Every branch passes the shared
 * DrawerState. Several branches also pass the caller-owned MutableState flag for their setting,
 * which persists across events because the handler keeps references to it rather than copies.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles debug drawer events. Each event is processed in a new coroutine launched in [scope].
 */
class DebugDrawerEventHandler(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val presenter: DebugDrawerPresenterImpl,
    private val loggingEnabled: MutableState<Boolean>,
    private val overrideAppRatingLockoutDate: MutableState<Boolean>,
    private val bypassFeatureLocks: MutableState<Boolean>,
    private val overrideInstallDate: MutableState<Boolean>,
    private val params: DebugDrawerPresenter.Params,
    private val stopContinuousAds: MutableState<Boolean>,
    private val isForceUpdateEnabled: MutableState<Boolean>,
    private val isOptionalUpdateEnabled: MutableState<Boolean>
) : (DebugDrawerUiModel.Enabled.Event) -> Unit {
    /**
     * Does no work itself: each branch only launches a coroutine, so invoke returns before the
     * presenter call finishes, and two quick events may run at the same time within scope.
     */
    override fun invoke(event: DebugDrawerUiModel.Enabled.Event) {
        when (event) {
            is DebugDrawerUiModel.Enabled.Event.EnabledDebugLogs -> {
                scope.launch {
                    presenter.setLoggingEnabled(drawerState, event, loggingEnabled)
                }
            }
            is DebugDrawerUiModel.Enabled.Event.OverrideAppRatingLockout -> {
                scope.launch {
                    OverrideAppRatingLockout(
                        drawerState,
                        presenter,
                        event,
                        overrideAppRatingLockoutDate
                    )
                }
            }
            is DebugDrawerUiModel.Enabled.Event.OverrideBiometricLock -> {
                scope.launch {
                    BypassFeatureLocks(drawerState, presenter, event, bypassFeatureLocks)
                }
            }
            is DebugDrawerUiModel.Enabled.Event.ResetRating -> scope.launch {
                    ClearAppRatingValues(drawerState, presenter)
                }

            is DebugDrawerUiModel.Enabled.Event.Logout -> scope.launch {
                    LogOut(drawerState, presenter)
                }
            is DebugDrawerUiModel.Enabled.Event.OverrideInstallDate -> {
                scope.launch {
                    OverrideInstallDate(drawerState, presenter, event, overrideInstallDate)
                }
            }
            // ShowDynamicEnvironments, ClearShiftCache and ResetExplainers are matched without is,
            // so they are compared by equality against single instances, while the other branches
            // match any instance of their type.
            DebugDrawerUiModel.Enabled.Event.ShowDynamicEnvironments ->
                scope.launch {
                    // Only this branch uses params instead of presenter, handing the navigation
                    // parameters to OpenEnvironmentSettings.
                    OpenEnvironmentSettings(drawerState, params)
                }
            is DebugDrawerUiModel.Enabled.Event.ForceVersionUpdate -> scope.launch {
                ForceVersionUpdate(drawerState, presenter)
            }
            is DebugDrawerUiModel.Enabled.Event.StopContinuousAds -> scope.launch {
                StopContinuousAds(drawerState, presenter, event, stopContinuousAds)
            }
            DebugDrawerUiModel.Enabled.Event.ClearShiftCache -> scope.launch {
                presenter.clearShiftCache(drawerState)
            }
            is DebugDrawerUiModel.Enabled.Event.OverrideSecureFlag -> scope.launch {
                // Unlike the toggle branches around it, this one passes the event but no
                // MutableState flag.
                presenter.applyOverrideSecureFlag(drawerState, event)
            }
            is DebugDrawerUiModel.Enabled.Event.EnableForceUpdate -> scope.launch {
                presenter.updateForceUpdateEnabled(drawerState, event, isForceUpdateEnabled)
            }
            is DebugDrawerUiModel.Enabled.Event.EnableOptionalUpdate -> scope.launch {
                presenter.updateOptionalUpdateEnabled(drawerState, event, isOptionalUpdateEnabled)
            }
            is DebugDrawerUiModel.Enabled.Event.ResetUpdateNoticeTimeout -> scope.launch {
                presenter.resetUpdateNoticeTimeout(drawerState)
            }
            DebugDrawerUiModel.Enabled.Event.ResetExplainers -> scope.launch {
                presenter.hideFeatureExplainers(drawerState)
            }
        }
    }
}
