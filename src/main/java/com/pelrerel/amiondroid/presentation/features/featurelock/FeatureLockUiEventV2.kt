/*
 * Events for the Compose lock screen: open settings, or report successful authentication.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

interface FeatureLockUiEventV2 : UiEvent {

    object ShowSettingsScreen : FeatureLockUiEventV2

    object AuthenticationSucceeded : FeatureLockUiEventV2
}
