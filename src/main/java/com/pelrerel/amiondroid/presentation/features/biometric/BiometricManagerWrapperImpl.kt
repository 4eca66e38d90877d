/*
 * Provides the biometric wrapper as a single Koin instance. setupBiometrics stores prompt settings
 * and a prompt tied to an activity, and authenticate then shows that prompt, so setup must succeed
 * first.
 */
package com.pelrerel.amiondroid.presentation.features.biometric

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import com.pelrerel.amiondroid.presentation.utils.createBiometricPrompt
import org.koin.core.annotation.Single

@Single
class BiometricManagerWrapperImpl(
    private val keyguardManager: KeyguardManager,
    private val biometricManager: BiometricManager
) : BiometricManagerWrapper{
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: PromptInfo


    /**
     * Throws if setupBiometrics never assigned the lateinit fields.
     */
    override fun authenticate() {
        biometricPrompt.authenticate(promptInfo)
    }

    override fun setupBiometrics(
        context: Context,
        title: String,
        onAuthenticationSuccess: () -> Unit,
    ): Boolean {
        return try {
            // A context that is not an AppCompatActivity throws ClassCastException, which the
            // catch returns as false.
            val appCompatActivity = context as AppCompatActivity
            promptInfo = PromptInfo.Builder().apply {
                setDescription(null)
                setSubtitle(null)
                setTitle(title)
                // Allows weak or strong biometrics and the device PIN, pattern or password.
                setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL or BiometricManager.Authenticators.BIOMETRIC_STRONG)
                setConfirmationRequired(false)
            }.build()
            // The success callback is bound to this prompt, and each setup call replaces it.
            biometricPrompt = appCompatActivity.createBiometricPrompt(onAuthenticationSuccess)
            true
        } catch (e: Exception) {
            false
        }
    }

    override val canUseDeviceLock: Boolean
        get() {
            // Above Android Q, this asks BiometricManager about device credentials; on Q and
            // older, it uses whether the lock screen is secured.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
            }
            else {
                keyguardManager.isDeviceSecure
            }
        }

}
