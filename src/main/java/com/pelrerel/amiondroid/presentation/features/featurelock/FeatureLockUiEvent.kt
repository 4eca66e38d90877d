/*
 * One-shot events from the view model. FeatureLockFragment.onUiEvent handles all three in its when
 * expression.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class FeatureLockUiEvent : UiEvent {
    object ShowBiometricPrompt : FeatureLockUiEvent()

    object OpenSecuritySettings : FeatureLockUiEvent()

    object NavigateAfterUnlock : FeatureLockUiEvent()
}
