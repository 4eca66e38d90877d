/*
 * Events the debug drawer's view model sends to the drawer. Only DisplayMessage carries data,
 * which is the toast text.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class DebugDrawerUiEvent : UiEvent {
  data class DisplayMessage(val message: String) : DebugDrawerUiEvent()

  object OpenDrawer : DebugDrawerUiEvent()
  object CloseDrawer : DebugDrawerUiEvent()
  object GoToDynamicEnvironment : DebugDrawerUiEvent()
}
