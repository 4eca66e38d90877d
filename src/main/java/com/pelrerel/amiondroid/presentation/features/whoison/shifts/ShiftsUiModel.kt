/*
 * Describes the UI state of a shifts screen as nested model types. The screen is either loading or
 * holds pages keyed by a Long, and each page is loading, lists its shifts, or has none. Shift rows
 * and the empty page each carry their own event handler, so user actions come back as typed
 * events.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.shifts

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

interface ShiftsUiModel : UiModel {
    data class Data(val pages: Map<Long, ShiftsPage>) : ShiftsUiModel
    data object Loading : ShiftsUiModel

    interface ShiftsPage : UiModel {
        data class Data(val shifts: List<Shift>) : ShiftsPage {

            data class Shift(
                val shiftName: String,
                val staffName: String,
                val staffType: String,
                val notes: String,
                val hours: String,
                val isOvernight: Boolean,
                val isActive: Boolean,
                val isOwner: Boolean,
                val separator: Separator?,
                val eventHandler: EventHandler<Event>
            ) : UiModel {
                interface Event : UiEvent {
                    data object OnDetail : Event
                }

                data class Separator(val text: String) : UiModel
            }
        }

        data object Loading : ShiftsPage

        /**
         * Its only event, OnViewClassic, is raised from this empty page.
         */
        data class None(val eventHandler: EventHandler<Event>) : ShiftsPage {
            interface Event : UiEvent {
                data object OnViewClassic : Event
            }
        }
    }
}
