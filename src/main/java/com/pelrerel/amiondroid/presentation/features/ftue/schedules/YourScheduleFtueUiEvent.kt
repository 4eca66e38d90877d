/*
 * Lists each user action the your-schedule screen sends its presenter: back, search mode and
 * input, choosing, skipping and screen tracking.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface YourScheduleFtueUiEvent : UiEvent {
  object OnBack : YourScheduleFtueUiEvent

  object OnClearSearchInput : YourScheduleFtueUiEvent

  object OnEnterSearchMode : YourScheduleFtueUiEvent

  data class OnSearchInputChange(val searchInput: String) : YourScheduleFtueUiEvent

  /**
   * Carries the staff id that becomes the subscription's staffId.
   */
  data class OnSelectSchedule(val id: Long) : YourScheduleFtueUiEvent

  object OnSkip : YourScheduleFtueUiEvent

  object OnTrackScreen : YourScheduleFtueUiEvent
}
