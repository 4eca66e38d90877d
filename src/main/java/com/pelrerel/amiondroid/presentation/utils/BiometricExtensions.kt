/*
 * Builds a BiometricPrompt for this activity whose outcome is reduced to two lambdas, with each
 * outcome logged through Timber; the caller still has to call authenticate on the returned prompt.
 */
package com.pelrerel.amiondroid.presentation.utils

import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import timber.log.Timber

fun FragmentActivity.createBiometricPrompt(
    onAuthenticated: () -> Unit,
    onAuthenticationFailed: () -> Unit = {}
): BiometricPrompt {
    // The main-thread executor makes both lambdas run on the UI thread.
    val executor = ContextCompat.getMainExecutor(this)
    val authCallback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            Timber.e("BiometricPrompt had encountered an unrecoverable error. Message: $errString")
            onAuthenticationFailed.invoke()
        }

        // Called for each unrecognised biometric while the prompt stays open, so
        // onAuthenticationFailed can run several times before a success or an error.
        override fun onAuthenticationFailed() {
            Timber.d("BiometricPrompt auth Failed")
            onAuthenticationFailed.invoke()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            Timber.d("BiometricPrompt auth succeeded")
            onAuthenticated()
        }
    }

    // The prompt is bound to this activity's fragment manager; a second prompt replaces the earlier
    // callback and executor.
    return BiometricPrompt(this, executor, authCallback)
}
