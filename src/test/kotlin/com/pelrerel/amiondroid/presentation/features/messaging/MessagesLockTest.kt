/*
 * Tests the Messages lock. The device is made to report a screen lock and device-credential
 * authentication, and the app is then set up. A pause and resume locks Messages, so a conversation
 * shows the lock notice until the prompt that Unlock opens is made to succeed.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * From the start: on a device with a screen lock, coming back to the app locks Messages; a
 * conversation shows the lock screen in its place until the device-lock prompt succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesLockTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a conversation stays behind the device lock until the check passes`() {
        val app = RuntimeEnvironment.getApplication()
        // The keyguard shadow reports the device as secure, so the device has a screen lock.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // The biometric manager shadow allows authentication, with the device credential as the
        // authenticator type, so Unlock can start a prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        }
        val servers = AppHarness.startServers()
        try {
            val controller = AppHarness.launch()
            SetUpTest.setUpPastExplainer(controller.get())
            // Pausing and resuming the activity is the return to the app that locks Messages.
            controller.pause().resume()
            Windows.click("Messages")
            Windows.click("Priya Shah")

            Windows.waitFor("Messages is locked for compliance.")
            // The seeded message must be hidden while the lock notice is up.
            assertFalse(Windows.text(), "Can you take my Saturday night?" in Windows.text())
            Windows.click("Unlock")
            // Succeeds the prompt session that Unlock started, after which the conversation's
            // message has to appear.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            Windows.waitFor("Can you take my Saturday night?")
        } finally {
            servers.stop()
        }
    }
}
