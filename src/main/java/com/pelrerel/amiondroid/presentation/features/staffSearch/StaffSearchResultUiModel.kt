/*
 * Models one staff search result row as one of three cases that share an id, a styled name and a
 * role. The directory case carries a user-actions menu, and the other two cases carry an event
 * handler. The follow case also carries its follow state.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsUiModel

import androidx.compose.ui.text.AnnotatedString

/**
 * Each case overrides id, name and role and passes the same values to this constructor, so code
 * holding only the base type can read them without a cast.
 */
sealed class StaffSearchResultUiModel(open val id: Long, open val name: AnnotatedString, open val role: String) : UiModel {

    data class StaffDirectoryResult(
        override val id: Long,
        override val name: AnnotatedString,
        override val role: String,
        val menuOptions: UserActionsUiModel
    ) : StaffSearchResultUiModel(id, name, role)

    data class ClaimScheduleResult(
        override val id: Long,
        override val name: AnnotatedString,
        override val role: String,
        val eventHandler: EventHandler<Event>
    ) : StaffSearchResultUiModel(id, name, role) {

        /**
         * Each case declares its own Event type, so a handler typed for one case cannot be sent
         * the other case's OnSelect.
         */
        sealed interface Event : UiEvent {

            data object OnSelect : Event
        }
    }

    data class FollowSchedulesResult(
        override val id: Long,
        override val name: AnnotatedString,
        override val role: String,
        val followState: FollowState,
        val eventHandler: EventHandler<Event>
    ) : StaffSearchResultUiModel(id, name, role) {

        sealed interface Event : UiEvent {

            data object OnSelect : Event
        }

        /**
         * Only Unfollowed carries a selected flag, and Followed holds no selection state.
         */
        sealed interface FollowState : UiModel {
            data class Unfollowed(val selected: Boolean) : FollowState
            data object Followed : FollowState
        }
    }
}
