package com.pelrerel.amiondroid.presentation.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.AppLog
import app.core.BiometricDefaults
import app.core.BiometricExecutors
import app.core.BiometricPromptConfig
import app.core.BiometricPromptListener
import app.core.BiometricResult
import app.core.BiometricViewModel

/**
 * The executor, callback and view model are bound to this activity, so the returned config is only
 * good for this host.
 */
fun FragmentActivity.createBiometricPrompt(
    onAuthenticated: () -> Unit,
    onAuthenticationFailed: () -> Unit = {}
): BiometricPromptConfig {
    // Loads the shared defaults before the executor is looked up.
    BiometricDefaults.lock
    val executor = BiometricExecutors.executorFor(this)
    // An error and a failed attempt both call onAuthenticationFailed, so the caller cannot tell an
    // unrecoverable error from a rejected biometric.
    val authCallback: BiometricPromptListener = object : BiometricPromptListener() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            AppLog.e("BiometricPrompt had encountered an unrecoverable error. Message: $errString")
            onAuthenticationFailed.invoke()
        }

        override fun onAuthenticationFailed() {
            AppLog.d("BiometricPrompt auth Failed")
            onAuthenticationFailed.invoke()
        }

        override fun onAuthenticationSucceeded(result: BiometricResult) {
            AppLog.d("BiometricPrompt auth succeeded")
            onAuthenticated()
        }
    }

    val prompt = BiometricPromptConfig()
    // A null executor throws IllegalArgumentException before any state is written to the view
    // model.
    if (executor == null) {
        throw IllegalArgumentException("Executor must not be null.")
    }
    val fragmentManager = supportFragmentManager
    // The view model is scoped to the activity, so a second call replaces the earlier callback and
    // executor.
    val viewModel = ViewModelProvider(this)[BiometricViewModel::class.java]
    prompt.hostedInActivity = true
    prompt.fragmentManager = fragmentManager
    viewModel.clientExecutor = executor
    viewModel.clientCallback = authCallback
    return prompt
}
