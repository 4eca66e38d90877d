/*
 * Screen state for the selector: the day options in display order, each with its selection flag
 * and handler, plus the localized name of the current start day.
 */
package com.pelrerel.amiondroid.presentation.features.settings.startofweek

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class StartOfWeekSelectorUiModel(
  val days: List<StartOfWeekSelectorUiModel.SelectableDay>,
  val currentDay: String
) : UiModel {

  data class SelectableDay(
    val name: String,
    val selected: Boolean,
    val events: EventHandler<Event>
  ) {
    interface Event : UiEvent {
      /**
       * The presenter handles this event by saving the day of the row that sent it.
       */
      data object OnSelectDay : Event
    }
  }
}
