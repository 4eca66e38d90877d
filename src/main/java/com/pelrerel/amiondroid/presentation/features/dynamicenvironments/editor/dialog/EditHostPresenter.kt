/*
 * Defines the edit-host dialog's presenter contract. It maps Params, which hold the screen
 * navigator and a Boolean result navigator, to an EditHostUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

interface EditHostPresenter : Presenter<EditHostUiModel, EditHostPresenter.Params> {

    data class Params(
        val navigator: DestinationsNavigator,
        val resultBackNavigator: ResultBackNavigator<Boolean>
    )
}
