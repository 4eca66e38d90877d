/*
 * Click and tap callbacks from the login screen, including the tap that unlocks the debug drawer.
 */
package com.pelrerel.amiondroid.presentation.features.login

import com.pelrerel.amiondroid.presentation.bases.UiAction

interface LoginAction : UiAction {
    fun onLoginClick()
    fun onRegistrationClick()
    fun onSupportAndFeedbackClicked()
    fun onUnlockDebugDrawerTap()
}
