package com.pelrerel.amiondroid.presentation

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavUiModel

/**
 * The shell's state is the debug drawer and the bottom bar. The handler receives the host's
 * lifecycle events.
 */
data class AmionAppUiModel(
    val debugDrawerUiModel: DebugDrawerUiModel,
    val bottomNavUiModel: BottomNavUiModel,
    val eventHandler: EventHandler<Event>,
) : UiModel {
    /**
     * The host's lifecycle, as far as the app cares: coming to the front and leaving it.
     */
    sealed interface Event : UiEvent {
        data object OnResume : Event
        data object OnPause : Event
    }
}
