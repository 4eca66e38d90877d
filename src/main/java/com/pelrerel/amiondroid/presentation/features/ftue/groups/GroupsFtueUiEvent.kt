/*
 * Lists the two events the groups step handles: choosing a group by id, and screen tracking.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.groups

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface GroupsFtueUiEvent : UiEvent {
    data class OnSelectGroup(val id: Long) : GroupsFtueUiEvent
    object OnTrackScreen : GroupsFtueUiEvent
}
