/*
 * Models a schedule filter screen as either a Loading placeholder or Data, which holds a list of
 * filter rows plus a handler for screen-level events. Header rows have no handler, while Item and
 * ClaimYourselfCard rows each carry their own, so row interactions go to that row's handler
 * instead of the screen's.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter

import androidx.compose.ui.graphics.Color
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel

sealed interface MyScheduleFilterUiModel : UiModel {

    data object Loading : MyScheduleFilterUiModel

    data class Data(
        val filters: List<Filter>,
        val eventHandler: EventHandler<Event>
    ) : MyScheduleFilterUiModel {

        sealed interface Filter {
            data class Header(val title: String) : Filter
            /**
             * Item pairs an avatar with staff and account names, and holds a selection flag and
             * the color used to show it.
             */
            data class Item(
                val avatarUiModel: AvatarUiModel,
                val staffName: String,
                val accountName: String,
                val isSelected: Boolean,
                val selectionColor: Color,
                val eventHandler: EventHandler<Item.Event>
            ) : Filter {
                sealed interface Event : UiEvent {
                    data object OnScheduleSubscriptionChecked : Event
                }
            }
            data class ClaimYourselfCard(
                val eventHandler: EventHandler<ClaimYourselfCard.Event>
            ) : Filter {
                sealed interface Event : UiEvent {
                    data object OnClaimYourSchedule : Event
                }
            }
        }

        /**
         * OnBack is the only event sent to the screen-level handler.
         */
        sealed interface Event : UiEvent {
            data object OnBack : Event
        }
    }
}
