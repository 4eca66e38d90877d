/*
 * Screen events: a data-free environment-change signal, and one carrying whether the QA indicator
 * should be shown.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class EnvironmentSettingsUiEvent : UiEvent {
    object ChangeEnvironment : EnvironmentSettingsUiEvent()
    data class ShowQAIndicator(val show: Boolean) : EnvironmentSettingsUiEvent()
}
