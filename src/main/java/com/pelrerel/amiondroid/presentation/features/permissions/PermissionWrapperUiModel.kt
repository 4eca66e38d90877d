/*
 * The wrapper is either Displayed, with an event handler, or Hidden. Because it is sealed, any
 * `when` over it must cover both cases.
 */
package com.pelrerel.amiondroid.presentation.features.permissions

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface PermissionWrapperUiModel : UiModel {
  data class Displayed(
    val eventHandler: EventHandler<Event>,
  ) : PermissionWrapperUiModel {
    sealed interface Event : UiEvent {
      /**
       * Asks the presenter to request the permission, or confirm it is already granted.
       */
      data object CheckPermissions : Event
    }
  }

  data object Hidden : PermissionWrapperUiModel
}
