/*
 * Builds the dark-mode settings screen state from two observed settings, showing the values passed
 * in params until each observation yields a result. Each toggle writes the new pair of values
 * through applyDarkModeUseCase right away, before the user confirms. Confirm only pops the back
 * stack. Cancel re-applies the values captured on first composition, then pops. All writes run in
 * a coroutine scope tied to this composition.
 */
package com.pelrerel.amiondroid.presentation.features.settings.darkmode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyDarkModeUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveFollowSystemDarkModeUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveUserSettingDarkModeUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class DarkModelPresenterImpl(
  private val applyDarkModeUseCase: ApplyDarkModeUseCase,
  private val observeFollowSystemDarkModeUseCase: ObserveFollowSystemDarkModeUseCase,
  private val observeUserSettingDarkModeUseCase: ObserveUserSettingDarkModeUseCase,
) : DarkModePresenter {
  @Composable
  override fun present(params: DarkModePresenter.Params): DarkModeUiModel {
    val scope = rememberCoroutineScope()
    val followSystemDarkModeState = observeFollowSystemDarkModeUseCase.launchUseCase()
    // Null until the observation yields a value, or when getOrNull gives null for the result.
    val followSystemDarkModeUseCaseState = followSystemDarkModeState.value?.getOrNull()
    val userSettingDarkModeState = observeUserSettingDarkModeUseCase.launchUseCase()
    val userSettingDarkModeUseCaseState = userSettingDarkModeState.value?.getOrNull()

    // Values on entry, restored when the user cancels.
    val originalFollowSystemDarkMode =
      remember { params.followSystemDarkMode }
    val originalUserSettingDarkMode =
      remember { params.userSettingDarkMode }
    // Example: before the first emission followSystemDarkModeUseCaseState is null, so a params
    // value of true is shown; once the observation yields false, false is shown.
    val followSystemDarkMode =
      followSystemDarkModeUseCaseState ?: params.followSystemDarkMode
    val userSettingDarkMode =
      userSettingDarkModeUseCaseState ?: params.userSettingDarkMode

    // The handler is built with both observed values, and each toggle branch reads the other
    // setting from those same values.
    val eventHandler: EventHandler<DarkModeUiModel.Event> =
      EventHandler(followSystemDarkModeUseCaseState, userSettingDarkModeUseCaseState) { event: DarkModeUiModel.Event ->
        when (event) {
          // Confirm writes nothing, because each toggle has already been applied.
          DarkModeUiModel.Event.OnConfirm -> params.navigator.popBackStack()
          DarkModeUiModel.Event.OnCancel -> {
            // popBackStack runs in the same coroutine after the restore call, so the screen is
            // left only once that call returns.
            scope.launch {
              applyDarkModeUseCase(
                ApplyDarkModeUseCase.Params(
                  followSystemDarkMode = originalFollowSystemDarkMode,
                  userSettingDarkMode = originalUserSettingDarkMode,
                ),
              )
              params.navigator.popBackStack()
            }
          }
          is DarkModeUiModel.Event.OnToggleFollowSystemDarkMode -> {
            // A toggle is dropped while the other setting has not been observed yet, so a write
            // never pairs the new value with a params fallback.
            userSettingDarkModeUseCaseState?.let { userSetting ->
              scope.launch {
                applyDarkModeUseCase(
                  ApplyDarkModeUseCase.Params(
                    followSystemDarkMode = event.followSystemDarkMode,
                    userSettingDarkMode = userSetting,
                  ),
                )
              }
            }
          }
          is DarkModeUiModel.Event.OnToggleUserSettingDarkMode -> {
            // Same rule as the toggle above, with the two settings swapped.
            followSystemDarkModeUseCaseState?.let { followSystem ->
              scope.launch {
                applyDarkModeUseCase(
                  ApplyDarkModeUseCase.Params(
                    followSystemDarkMode = followSystem,
                    userSettingDarkMode = event.userSettingDarkMode,
                  ),
                )
              }
            }
          }
        }
      }

    return DarkModeUiModel(
      followSystemDarkMode = followSystemDarkMode,
      userSettingDarkModelEnabled = userSettingDarkMode,
      eventHandler = eventHandler,
    )
  }
}
