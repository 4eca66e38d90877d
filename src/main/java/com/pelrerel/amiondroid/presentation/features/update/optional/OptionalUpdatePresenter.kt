/*
 * Presenter contract for the optional update dialog: turns Params holding the navigator into an
 * OptionalUpdateUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.update.optional

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface OptionalUpdatePresenter : Presenter<OptionalUpdateUiModel, OptionalUpdatePresenter.Params> {
    class Params(val navigator: DestinationsNavigator)
}
