/*
 * Builds the customization block of the settings screen as a Compose presenter, reading everything
 * during composition and returning one UI model. It combines the start-of-week sub-model, the
 * notification permission status, the force-dark capability and four observed settings into
 * `CustomizationSectionUiModel.Data`, or returns `Loading` while the observed values are not
 * ready. User events are handled by a closure that re-reads notification state, opens system
 * notification settings, navigates to the dark mode dialog, or launches the apply use cases in the
 * composition's coroutine scope.
 */
package com.pelrerel.amiondroid.presentation.features.settings.customization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplySecondOvernightShiftEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveFollowSystemDarkModeUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveSecondOvernightShiftEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveUserSettingDarkModeUseCase
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.DarkModeDialogDestination
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeekSelectorPresenter
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class CustomizationSectionPresenterImpl(
    private val startOfWeekSelectorPresenter: StartOfWeekSelectorPresenter,
    private val resourceFetcher: ResourceFetcher,
    private val intentNavigator: IntentNavigator,
    private val sdkMigrationHelper: SdkMigrationHelper,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    private val observeFollowSystemDarkModeUseCase: ObserveFollowSystemDarkModeUseCase,
    private val observeUserSettingDarkModeUseCase: ObserveUserSettingDarkModeUseCase,
    private val observeSecondOvernightShiftEnabledUseCase: ObserveSecondOvernightShiftEnabledUseCase,
    private val observeBlockSchedulesEnabledUseCase: ObserveBlockSchedulesEnabledUseCase,
    private val applySecondOvernightShiftEnabledUseCase: ApplySecondOvernightShiftEnabledUseCase,
    private val applyBlockSchedulesEnabledUseCase: ApplyBlockSchedulesEnabledUseCase,
) : CustomizationSectionPresenter {
    /**
     * Each early `return Loading` skips every later step in that composition, so the observers
     * below are only reached once all earlier ones have produced a usable value.
     */
    @Composable
    override fun present(params: CustomizationSectionPresenter.Params): CustomizationSectionUiModel {
        // This scope is tied to the composition, so any toggle write still running is cancelled
        // when this section leaves the composition.
        val scope = rememberCoroutineScope()
        // The initial permission check runs only on first composition and is kept across
        // recompositions. It changes only when the `CheckNotifications` event stores a fresh
        // reading.
        val areNotificationsEnabledState =
            remember { mutableStateOf(notificationManagerWrapper.areNotificationsEnabled()) }

        // Presented before any early return, so the start-of-week presenter is composed even while
        // this section is still loading.
        val startOfWeek = startOfWeekSelectorPresenter.present(StartOfWeekSelectorPresenter.Params)

        // A null `value` means the observer has not emitted yet.
        val loadFollowSystemDarkModeState =
            observeFollowSystemDarkModeUseCase.launchUseCase().value ?: return CustomizationSectionUiModel.Loading

        // For both dark-mode settings, a failed load keeps the section on `Loading` instead of
        // falling back to a default.
        val followSystemDarkMode = loadFollowSystemDarkModeState.getOrNull() ?: return CustomizationSectionUiModel.Loading

        val loadUserSettingDarkModeState =
            observeUserSettingDarkModeUseCase.launchUseCase().value ?: return CustomizationSectionUiModel.Loading

        val userSettingDarkMode = loadUserSettingDarkModeState.getOrNull() ?: return CustomizationSectionUiModel.Loading

        val loadSecondOvernightShiftEnabledState =
            observeSecondOvernightShiftEnabledUseCase.launchUseCase().value
                ?: return CustomizationSectionUiModel.Loading

        // A value that can't be read counts as enabled
        val secondOvernightShiftEnabled =
            loadSecondOvernightShiftEnabledState
                .errorOrNull()
                ?.let {
                    // With an error, the log is written and the flag becomes `true`. Without one,
                    // `errorOrNull()` is null, so the elvis falls through to `getOrThrow()` to
                    // take the stored value.
                    log("Error loading value for second overnight shift from DataStore", e = it)
                    true
                }
                ?: loadSecondOvernightShiftEnabledState.getOrThrow()

        val loadBlockSchedulesEnabledState =
            observeBlockSchedulesEnabledUseCase.launchUseCase().value
                ?: return CustomizationSectionUiModel.Loading
        val blockSchedulesEnabled =
            loadBlockSchedulesEnabledState
                .errorOrNull()
                ?.let {
                    // Same fallback as the overnight-shift flag: an error gives `true`, otherwise
                    // the stored value is used.
                    log("Error loading value from DataStore", e = it)
                    true
                }
                ?: loadBlockSchedulesEnabledState.getOrThrow()

        // Chooses between the enabled and disabled labels using the remembered permission state.
        val notificationsText =
            if (areNotificationsEnabledState.value) {
                resourceFetcher.getString(R.string.settings_notifications_enabled)
            } else {
                resourceFetcher.getString(R.string.settings_notifications_disabled)
            }

        // Passed on as `hasDarkMode`.
        val allowForceDarkMode = sdkMigrationHelper.getAllowForceDarkMode()

        // Collapses the two dark-mode booleans into a single label for display.
        val darkModeSetting =
            generateDarkModeSetting(
                followSystemSetting = followSystemDarkMode,
                darkModeSetting = userSettingDarkMode,
            )

        // The handler captures this composition's values, so `OnDarkMode` opens the dialog with
        // the settings current at the last composition.
        val eventHandler =
            EventHandler<CustomizationSectionUiModel.Data.Event> { event ->
                when (event) {
                    CustomizationSectionUiModel.Data.Event.CheckNotifications -> {
                        // Writing the remembered state triggers a recomposition, which updates
                        // `notificationsText`.
                        areNotificationsEnabledState.value = notificationManagerWrapper.areNotificationsEnabled()
                    }

                    CustomizationSectionUiModel.Data.Event.OnNotificationSettings -> {
                        intentNavigator.openSystemNotifications()
                    }

                    CustomizationSectionUiModel.Data.Event.OnDarkMode -> {
                        // The destination receives both raw booleans, not the derived label.
                        params.navigator.navigate(
                            DarkModeDialogDestination(
                                followSystemDarkMode = followSystemDarkMode,
                                userSettingDarkModel = userSettingDarkMode,
                            ),
                        )
                    }

                    is CustomizationSectionUiModel.Data.Event.OnToggleSecondOvernightShift -> {
                        // The write is fire-and-forget; its result is not inspected here.
                        scope.launch {
                            applySecondOvernightShiftEnabledUseCase(
                                ApplySecondOvernightShiftEnabledUseCase.Params(event.enabled),
                            )
                        }
                    }

                    is CustomizationSectionUiModel.Data.Event.OnToggleBlockSchedules -> {
                        // Same fire-and-forget pattern as the overnight-shift toggle.
                        scope.launch {
                            applyBlockSchedulesEnabledUseCase(
                                ApplyBlockSchedulesEnabledUseCase.Params(event.enabled),
                            )
                        }
                    }
                }
            }

        // Only reached once every observer has emitted and both dark-mode loads have succeeded.
        return CustomizationSectionUiModel.Data(
            startOfWeekUiModel = startOfWeek,
            notificationsStatus = notificationsText,
            hasDarkMode = allowForceDarkMode,
            darkModeSetting = darkModeSetting,
            isSecondOvernightShiftsEnabled = secondOvernightShiftEnabled,
            isBlockSchedulesEnabled = blockSchedulesEnabled,
            events = eventHandler,
        )
    }

    /**
     * Picks the dark-mode label by priority: following the system overrides the user's choice. For
     * example, (true, false) gives the system label, (false, true) gives the dark label, and
     * (false, false) gives the light label.
     */
    private fun generateDarkModeSetting(
        followSystemSetting: Boolean,
        darkModeSetting: Boolean,
    ): String =
        when {
            followSystemSetting -> {
                resourceFetcher.getString(R.string.settings_dark_mode_system)
            }

            // Consulted only when the system setting is not followed.
            darkModeSetting -> {
                resourceFetcher.getString(R.string.settings_dark_mode_dark)
            }

            else -> {
                resourceFetcher.getString(R.string.settings_dark_mode_light)
            }
        }
}
