/*
 * Holds the state for a user-actions screen: an optional detail about one staff member and shift,
 * two lists of action entries, and a handler typed to this model's Event. Events carry no data,
 * while several action entries carry a detail string.
 */
package com.pelrerel.amiondroid.presentation.features.useractions

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel

/**
 * userDetail may be null, and both lists share the UserAction type, so any action kind can appear
 * in either list.
 */
data class UserActionsUiModel(
    val userDetail: UserActionDetail?,
    val userActions: List<UserAction>,
    val contactOptions: List<UserAction>,
    val eventHandler: EventHandler<Event>
) : UiModel {

    /**
     * Every event is a data object with no payload, so a handler tells them apart only by type.
     */
    sealed interface Event : UiEvent {
        data object OnMessageUser : Event
        data object OnCallUser : Event

        data object OnCompareUser : Event

        data object OnFollowUser : Event
        data object OnUnfollowUser : Event
        data object OnViewYour : Event

        data object OnViewUser : Event

        data object OnReportIssue : Event

        data object OnPageUser : Event
    }

    /**
     * Call, Compare, Message, View and Page carry a detail string, and the rest are data objects.
     */
    sealed interface UserAction : UiModel {
        data class Call(val detail: String) : UserAction
        data class Compare(val detail: String) : UserAction
        data object Follow : UserAction

        data class Message(val detail: String) : UserAction

        data object Unfollow : UserAction
        data object ViewYour : UserAction

        data class View(val detail: String) : UserAction
        data object ReportIssue : UserAction

        data class Page(val detail: String) : UserAction
    }

    /**
     * hours is held as a String, not a number.
     */
    data class UserActionDetail(
        val avatarUiModel: AvatarUiModel,
        val isOvernight: Boolean,
        val staffName: String,
        val shiftName: String,
        val hours: String,
        val staffType: String,
        val notes: String
    ) : UiModel
}
