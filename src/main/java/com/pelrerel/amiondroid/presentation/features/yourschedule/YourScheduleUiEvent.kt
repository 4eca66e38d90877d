/*
 * One-off events for the fragment. ScrollToItem carries the adapter position to scroll to.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class YourScheduleUiEvent : UiEvent {
    data class ScrollToItem(val position: Int): YourScheduleUiEvent()
}
