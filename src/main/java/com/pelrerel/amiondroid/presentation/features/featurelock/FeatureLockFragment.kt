/*
 * Shows a lock screen that asks the user to pass a biometric or device-credential check before
 * going on. The view model drives the flow by sending FeatureLockUiEvent values, and onUiEvent
 * turns each one into a system prompt, a jump to the security settings, or a call back into the
 * view model. The fragment reports to the view model through checkLockState on each resume,
 * onAuthenticated after a successful prompt, and onFeatureUnlocked. The companion puts the feature
 * title into the fragment's arguments through FeatureLockFragmentArgs.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.FeatureLockFragmentBinding
import com.pelrerel.amiondroid.presentation.utils.addOnBackPressedCallback
import com.pelrerel.amiondroid.presentation.utils.createBiometricPrompt
import com.pelrerel.amiondroid.presentation.utils.dismissBiometricFragmentIfShowing
import com.pelrerel.amiondroid.presentation.utils.returnToLastNonSecureFragment
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureLockFragment :
    BaseDataBindingFragment<FeatureLockUiState, FeatureLockViewModel, FeatureLockFragmentBinding>(),
    UiEventConsumer<FeatureLockUiEvent> {
    override val viewModel: FeatureLockViewModel by viewModel()
    override val layout = R.layout.feature_lock_fragment
    /**
     * Holds the prompt most recently built by showBiometricPrompt and is cleared once
     * authentication succeeds. It is nullable because createBiometricPrompt can return null, as
     * the safe call below shows.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * This runs on every resume, so the lock state is checked again after the user comes back from
     * the security settings activity or from the system prompt.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkLockState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consumeUiEvents(this, viewModel)
        viewModel.onViewCreated()
        // Back press does not pop this screen. It goes to returnToLastNonSecureFragment, so the
        // user cannot step back past the lock.
        addOnBackPressedCallback { returnToLastNonSecureFragment() }
    }

    override fun onUiEvent(event: FeatureLockUiEvent) {
        when (event) {
            FeatureLockUiEvent.ShowBiometricPrompt -> {
                // Any biometric fragment already on screen is closed first, so a repeated
                // ShowBiometricPrompt event does not stack a second prompt over the first.
                dismissBiometricFragmentIfShowing()
                showBiometricPrompt()
            }

            FeatureLockUiEvent.OpenSecuritySettings -> startActivity(
                Intent(Settings.ACTION_SECURITY_SETTINGS),
            )

            // The fragment does no navigation here. It only hands this event back to the view
            // model.
            FeatureLockUiEvent.NavigateAfterUnlock -> viewModel.onFeatureUnlocked()
        }
    }

    private fun showBiometricPrompt() {
        createBiometricPrompt(
            onSuccess = {
                biometricPrompt = null
                viewModel.onAuthenticated()
            },
        ).also { biometric ->
            biometricPrompt = biometric
            // The title comes from the current uiState. Turning confirmation off lets a passive
            // biometric such as a face finish without an extra tap. Because DEVICE_CREDENTIAL is
            // allowed next to both biometric classes, the builder sets no negative button, which
            // the library would reject in this combination.
            biometric?.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(uiState.securityMessageText)
                    .setConfirmationRequired(false)
                    .setAllowedAuthenticators(
                        BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL,
                    ).build(),
            )
        }
    }

    companion object {
        fun getArgs(featureTitle: String) = FeatureLockFragmentArgs(featureTitle).toBundle()
        fun getNavTarget(featureTitle: String) =
            NavTarget.FragmentTarget(FeatureLockFragment::class.java, getArgs(featureTitle))

        /**
         * Lets callers write FeatureLockFragment(title) and get an instance with its arguments
         * already set.
         */
        operator fun invoke(featureTitle: String) = FeatureLockFragment().apply {
            arguments = getArgs(featureTitle)
        }
    }
}
