/*
 * One-off events handled by the editor fragment; GoBack closes the editor.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class EnvironmentEditorUiEvent : UiEvent {

    object GoBack : EnvironmentEditorUiEvent()
}
