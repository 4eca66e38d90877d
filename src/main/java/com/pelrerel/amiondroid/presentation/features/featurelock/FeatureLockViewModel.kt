/*
 * Drives the feature lock screen. onCreate reads the feature title from the arguments.
 * onViewCreated then picks the message and button text by lock availability and, when a lock is
 * usable, requests the biometric prompt. After authentication the messages lock is cleared and a
 * navigation event follows.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

class FeatureLockViewModel(
  application: Application,
  private val navigator: Navigator,
  private val biometricManagerWrapper: BiometricManagerWrapper,
  private val setIsMessagesLockedUseCase: SetIsMessagesLockedUseCase
) : BaseViewModel<FeatureLockUiState>(application, FeatureLockUiState(biometricManagerWrapper.canUseDeviceLock)), UiEventProducer<FeatureLockUiEvent> by BaseUiEventProducer(), FeatureLockUiAction {

  fun checkLockState() {
    // Re-reads lock availability, which otherwise keeps the value read when the view model was
    // built.
    updateUiState { it.copy(deviceSecurable = biometricManagerWrapper.canUseDeviceLock) }
  }

  fun navigateToSettings() {
    navigator.navigate(
      NavTarget.IntentTarget(Intent(Settings.ACTION_SECURITY_SETTINGS))
    )
  }

  /**
   * Matches the onViewCreated branch: with a usable lock the button re-requests the prompt, and
   * without one it opens security settings.
   */
  override fun onActionButtonPressed() = when {
      uiState.deviceSecurable -> postUiEvent(FeatureLockUiEvent.ShowBiometricPrompt)
      else -> navigateToSettings()
    }

  fun onAuthenticated() {
    // Params(false) clears the messages lock; the event is posted from the block handed to
    // launchUseCase.
    launchUseCase(setIsMessagesLockedUseCase, SetIsMessagesLockedUseCase.Params(false)) {
      postUiEvent(FeatureLockUiEvent.NavigateAfterUnlock)
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)

    // A null bundle leaves the title at its default.
    bundle?.let {
      val args: FeatureLockFragmentArgs = FeatureLockFragmentArgs.fromBundle(it)

      updateUiState { it.copy(featureTitle = args.featureTitle) }
    }
  }

  fun onFeatureUnlocked() {
    navigator.navigate(NavTarget.PopBackStackTarget)
  }

  /**
   * Needs onCreate to have run first; otherwise the message is formatted with the default title.
   */
  fun onViewCreated() {
    when {
      uiState.deviceSecurable -> {
        updateUiState {
          it.copy(securityMessageText = getString(R.string.feature_lock_locked_for_compliance, it.featureTitle), actionButtonText = getString(R.string.feature_lock_unlock))
        }

        postUiEvent(FeatureLockUiEvent.ShowBiometricPrompt)
      }
      else -> updateUiState {
        it.copy(securityMessageText = getString(R.string.feature_lock_security_required, it.featureTitle), actionButtonText = getString(R.string.settings))
      }
    }
  }
}
