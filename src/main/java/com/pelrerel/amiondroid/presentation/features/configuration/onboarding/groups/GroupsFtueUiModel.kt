/*
 * Models the onboarding groups screen as either a loading state or a data state, each carrying a
 * handler for screen-level tracking and back events. The data state holds a list mixing headers
 * and groups, and only group items take a second handler, typed to their own selection event.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed class GroupsFtueUiModel(open val eventHandler: EventHandler<Event>) : UiModel {

    sealed interface Event : UiEvent {
        data object OnTrackScreen : Event
        data object OnBack : Event
    }

    data class Loading(override val eventHandler: EventHandler<Event>) : GroupsFtueUiModel(eventHandler)

    data class Data(
        val items: List<Item>,
        override val eventHandler: EventHandler<Event>
    ) : GroupsFtueUiModel(eventHandler) {

        sealed class Item(open val label: String) : UiModel {

            data class Header(
                override val label: String
            ) : Item(label)

            /**
             * A Group's handler accepts only OnSelectGroup, so screen events such as OnBack cannot
             * be sent through it.
             */
            data class Group(
                override val label: String,
                val eventHandler: EventHandler<GroupsFtueUiModel.Data.Item.Group.Event>
            ) : Item(label) {
                sealed interface Event : UiEvent {
                    data object OnSelectGroup : Event
                }
            }
        }
    }
}
