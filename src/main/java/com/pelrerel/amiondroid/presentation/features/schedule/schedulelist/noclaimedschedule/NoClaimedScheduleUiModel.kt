/*
 * Models the screen shown when no schedule is claimed: Loading carries nothing, while Data carries
 * the handler that receives the claim-schedule event.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface NoClaimedScheduleUiModel : UiModel {

    data object Loading : NoClaimedScheduleUiModel
    data class Data(val events: EventHandler<Event>) : NoClaimedScheduleUiModel {

        interface Event : UiEvent {
            /**
             * The only event that Data's handler defines.
             */
            data object OnClaimScheduleClicked : Event
        }
    }
}
