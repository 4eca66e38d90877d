/*
 * Declares the user actions the environment settings screen can send: selecting an environment and
 * applying changes.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.presentation.bases.UiAction

interface EnvironmentSettingsUiAction : UiAction {
    fun onEnvironmentSelected(environment: Environment)
    fun applyChanges()
}
