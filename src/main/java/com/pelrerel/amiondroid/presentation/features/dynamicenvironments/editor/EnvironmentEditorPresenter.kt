/*
 * Defines the environment editor's presenter contract, which produces EnvironmentEditorUiModel
 * values from Params that carry only a DestinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface EnvironmentEditorPresenter : Presenter<EnvironmentEditorUiModel, EnvironmentEditorPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator
    )
}
