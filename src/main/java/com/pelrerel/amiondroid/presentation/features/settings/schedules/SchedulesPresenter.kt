/*
 * Presenter contract for the schedules settings screen, typed by SchedulesUiModel and its own
 * Params.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

interface SchedulesPresenter : Presenter<SchedulesUiModel, SchedulesPresenter.Params> {
    /**
     * Inputs: the host Screen, typed on UiEvent, plus the account username and name.
     */
    data class Params(
        val screen: Screen<UiEvent>,
        val accountUsername: String,
        val accountName: String
    )
}
