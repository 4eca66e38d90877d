/*
 * Declares the callbacks the editor screen can trigger for hosts and navigation. Every method
 * defaults to doing nothing, so default() gives a no-op handler and implementers override only
 * what they need.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import com.pelrerel.amiondroid.presentation.bases.UiAction
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorUiState.Host

interface EnvironmentEditorUiActions : UiAction {

    fun goBack() = Unit

    fun enableMaestro(host: Host, enabled: Boolean) = Unit

    fun editHostUrl(host: Host) = Unit

    fun updateHostUrl(host: Host, newUrl: String) = Unit

    fun cancelHostEdit() = Unit

    companion object {
        fun default(): EnvironmentEditorUiActions {
            return object : EnvironmentEditorUiActions {}
        }
    }
}
