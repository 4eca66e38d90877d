/*
 * Declares the presenter contract for the Shifts screen, whose only parameter is the navigator
 * used for destination navigation.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.shifts

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ShiftsPresenter : Presenter<ShiftsUiModel, ShiftsPresenter.Params> {
    data class Params(val navigator: DestinationsNavigator)
}
