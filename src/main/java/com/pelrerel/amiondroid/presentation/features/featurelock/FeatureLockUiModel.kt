/*
 * Models a feature lock screen as either unlocked, carrying nothing, or locked, carrying its icon,
 * message, button label and biometric-prompt flag.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import androidx.annotation.DrawableRes
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface FeatureLockUiModel : UiModel {
    data object Unlocked : FeatureLockUiModel

    data class Locked(
        @DrawableRes val securityDrawable: Int,
        val securityMessageText: String,
        val actionButtonText: String,
        val showBiometricPrompt: Boolean,
        val eventHandler: EventHandler<Event>,
    ) : FeatureLockUiModel {
        /**
         * Events sent through the locked state's handler: resume, action button press and showing
         * the biometric lock.
         */
        sealed interface Event : UiEvent {
            data object OnResume : Event
            data object OnActionButtonPressed : Event
            data object ShowBiometricLock : Event
        }
    }
}
