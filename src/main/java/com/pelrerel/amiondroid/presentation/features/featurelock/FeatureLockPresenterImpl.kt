/*
 * Builds the feature-lock screen model from the observed messages-locked flag. When the flag is
 * off, the result is Unlocked. When it is on, the result is a Locked model whose icon, message and
 * button text depend on whether the device has a usable device lock. Biometric setup is remembered
 * per params and title, and its callback clears the lock on the app scope. UI events then start
 * authentication, refresh device-lock availability on resume, or open the system security
 * settings.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.ObserveIsMessagesLockedUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.CheckShowFeatureExplainerFtueUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class FeatureLockPresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val biometricManagerWrapper: BiometricManagerWrapper,
    private val observeIsMessagesLockedUseCase: ObserveIsMessagesLockedUseCase,
    private val setIsMessagesLockedUseCase: SetIsMessagesLockedUseCase,
    private val intentNavigator: IntentNavigator,
    private val checkShowFeatureExplainerFtueUseCase: CheckShowFeatureExplainerFtueUseCase,
    private val setInLockoutOverrideUseCase: SetInLockoutOverrideUseCase,
    private val sdkMigrationHelper: SdkMigrationHelper,
) : FeatureLockPresenter {

  @Composable
  override fun present(params: FeatureLockPresenter.Params): FeatureLockUiModel {
    // A null result, or a null value from getOrNull, counts as not locked, so the screen falls
    // through to Unlocked until a locked value arrives.
    val isMessagesLockedResult by observeIsMessagesLockedUseCase.launchUseCase()
    val isMessagesLocked = isMessagesLockedResult?.getOrNull() ?: false

    // Returning early skips every remember below, so their state leaves composition while unlocked
    // and is rebuilt when the lock comes back.
    if (!isMessagesLocked) {
      return FeatureLockUiModel.Unlocked
    }

    // Only route titles containing "message", such as "message_inbox_screen", get the localized
    // messages label. Any other route formats the strings with an empty name.
    val routeTitle =
        when {
          params.routeTitle.contains(MESSAGE) ->
              resourceFetcher.getString(R.string.messages)
          else -> ""
        }

    // Read once when this state enters composition and refreshed only by the OnResume event, so a
    // lock set up in system settings appears after the user returns to the screen.
    var deviceCanUseDeviceLock by remember {
      mutableStateOf(biometricManagerWrapper.canUseDeviceLock)
    }

    val iconRes =
        if (deviceCanUseDeviceLock) {
          R.drawable.dox_lock_fingerprint_ill
        } else {
          R.drawable.dox_lock_shield_ill
        }

    val title = if (deviceCanUseDeviceLock) {
      resourceFetcher.getString(R.string.feature_lock_locked_for_compliance, routeTitle)
    } else {
      resourceFetcher.getString(R.string.feature_lock_security_required, routeTitle)
    }

    val actionLabel = if (deviceCanUseDeviceLock) {
      resourceFetcher.getString(R.string.feature_lock_unlock)
    } else {
      resourceFetcher.getString(R.string.settings)
    }

    // Setup reruns whenever params or the title change, and its Boolean result gates every
    // authentication launch below. When setupBiometrics invokes the callback, the messages lock is
    // cleared on the app scope, which changes the observed flag so the next composition returns
    // Unlocked.
    val biometricSetupCompleted =
        remember(params, title) {
              biometricManagerWrapper.setupBiometrics(
                  params.context,
                  title = title,
              ) {
                appScope.launch {
                  setIsMessagesLockedUseCase(SetIsMessagesLockedUseCase.Params(false))
                }
              }
            }

    // Checked once on first composition and never updated here. A failed check defaults to false,
    // which makes shouldShowScreenContext true. The lookup always uses MESSAGES_ROUTE_TITLE,
    // whatever route is shown.
    val isScreenContextAlreadyShown by
        remember {
              mutableStateOf(
                  checkShowFeatureExplainerFtueUseCase(
                          CheckShowFeatureExplainerFtueUseCase.Params(
                              MESSAGES_ROUTE_TITLE,
                          )
                      )
                      .getOrDefault(false)
              )
            }

    val shouldShowScreenContext = isMessagesLocked && !isScreenContextAlreadyShown

    // ShowBiometricLock and the action button authenticate only after setup succeeded. Without a
    // device lock, the button opens security settings instead.
    val event = EventHandler<FeatureLockUiModel.Locked.Event> { event ->
      when (event) {
        is FeatureLockUiModel.Locked.Event.ShowBiometricLock -> {
          if (biometricSetupCompleted) {
            handleLaunchAuthentication()
          }
        }
        is FeatureLockUiModel.Locked.Event.OnResume -> {
          // Writing the state recomposes the screen, so iconRes, title and actionLabel switch
          // together.
          deviceCanUseDeviceLock = biometricManagerWrapper.canUseDeviceLock
        }
        is FeatureLockUiModel.Locked.Event.OnActionButtonPressed -> {
          if (deviceCanUseDeviceLock) {
            if (biometricSetupCompleted) {
              handleLaunchAuthentication()
            }
          } else {
            intentNavigator.openSecuritySettings()
          }
        }
      }
    }

    return FeatureLockUiModel.Locked(
        securityDrawable = iconRes,
        securityMessageText = title,
        actionButtonText = actionLabel,
        showBiometricPrompt = shouldShowScreenContext,
        eventHandler = event,
    )
  }

  /**
   * With the override enabled, the lockout override is set before authenticate inside one
   * coroutine, so that order holds. Otherwise authenticate is called directly on the caller's
   * thread.
   */
  private fun handleLaunchAuthentication() {
    if (sdkMigrationHelper.shouldUseFeatureLockTimeoutOverride) {
      appScope.launch {
        setInLockoutOverrideUseCase(SetInLockoutOverrideUseCase.Params(true))
        biometricManagerWrapper.authenticate()
      }
    } else {
      biometricManagerWrapper.authenticate()
    }
  }
}
