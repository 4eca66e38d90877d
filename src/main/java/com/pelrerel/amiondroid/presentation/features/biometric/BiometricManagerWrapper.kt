/*
 * Abstracts device-lock checks and a biometric prompt that must be set up before authenticating.
 */
package com.pelrerel.amiondroid.presentation.features.biometric

import android.content.Context

interface BiometricManagerWrapper {
    val canUseDeviceLock: Boolean
    fun setupBiometrics(context: Context, title: String, onAuthenticationSuccess: () -> Unit): Boolean
    fun authenticate()
}
