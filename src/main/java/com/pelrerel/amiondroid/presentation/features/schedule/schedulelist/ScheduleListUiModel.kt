/*
 * Models every state the schedule list screen can show: loading, no schedule subscriptions
 * (wrapping a NoClaimedScheduleUiModel), or a date range with pages keyed by Long. Each page is in
 * turn loading, a list of header and schedule rows, or an empty state. Each level that reacts to
 * input carries its own EventHandler typed to its own sealed Event.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedScheduleUiModel
import java.time.LocalDate

sealed interface ScheduleListUiModel : UiModel {
    data object Loading : ScheduleListUiModel
    data class NoScheduleSubscriptions(
        val noClaimedScheduleUiModel: NoClaimedScheduleUiModel,
    ) : ScheduleListUiModel

    /**
     * Besides the pages, this holds the selected date and the start and end dates, plus a flag
     * that gates swiping.
     */
    data class Data(
        val currentSelectedDate: LocalDate,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val isScheduleListSwipeEnabled: Boolean,
        val pages: Map<Long, SchedulePageUiModel>,
        val eventHandler: EventHandler<Event>,
    ) : ScheduleListUiModel {
        sealed interface SchedulePageUiModel {
            data object Loading : SchedulePageUiModel

            data class Data(
                val items: List<ScheduleListItem>,
            ) : SchedulePageUiModel {
                sealed interface ScheduleListItem {
                    /**
                     * alternateTimezoneWarning is nullable, so a header can exist without a
                     * warning.
                     */
                    data class Header(
                        val title: String,
                        val alternateTimezoneWarning: String?,
                    ) : ScheduleListItem

                    /**
                     * Each row gets its own handler, so OnDetail needs no id: which row it is
                     * follows from the handler that receives it.
                     */
                    data class Schedule(
                        val avatarUiModel: AvatarUiModel,
                        val isOwned: Boolean,
                        val followedIndicatorColor: Int,
                        val isOvernight: Boolean,
                        val staffName: String,
                        val shiftName: String,
                        val hours: String,
                        val staffType: String,
                        val notes: String,
                        val eventHandler: EventHandler<Event>,
                    ) : ScheduleListItem {
                        sealed interface Event : UiEvent {
                            data object OnDetail : Event
                        }
                    }
                }
            }

            /**
             * Here the handler field is named events, not eventHandler.
             */
            data class NoShifts(
                val events: EventHandler<Event>,
            ) : SchedulePageUiModel {
                sealed interface Event : UiEvent {
                    data object OnGoToClassicClicked : Event
                }
            }
        }

        sealed interface Event : UiEvent {
            /**
             * The swipe reports a LocalDate, not one of the Long keys used in pages.
             */
            data class OnScheduleListSwipe(
                val date: LocalDate,
            ) : Event
        }
    }
}
