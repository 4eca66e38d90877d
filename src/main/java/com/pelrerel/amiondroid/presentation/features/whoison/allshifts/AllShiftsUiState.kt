/*
 * Holds the immutable screen state for one day's list of all shifts: loading and empty flags, two
 * header strings, an onboarding flag, the chosen date, and one flat list that mixes header rows
 * and shift rows. Every field is a val, so any change takes a copy, and the derived visibility
 * flag is rebuilt with it.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.allshifts

import androidx.annotation.ColorRes
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption
import com.pelrerel.amiondroid.presentation.bases.RecyclerUiModel
import com.pelrerel.amiondroid.presentation.bases.UiModel
import com.pelrerel.amiondroid.presentation.bases.UiState
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState
import java.time.LocalDate

data class AllShiftsUiState(
    val dayShiftsLoading: Boolean = true,
    val showEmptyDayView: Boolean = false,
    val shiftList: ShiftListUiModel = ShiftListUiModel(),
    val loginNameOnView: String = "",
    val groupNameOnView: String = "",
    val showFtue: Boolean = false,
    val currentSelectedDay: LocalDate? = null
) : UiState {

    /**
     * Computed in the constructor, so copy() refreshes it; loading false and empty false gives
     * true, while either flag being true hides the list.
     */
    val showDayShifts: Boolean = !dayShiftsLoading && !showEmptyDayView

    /**
     * Defaults to no rows, so a fresh state renders an empty list.
     */
    data class ShiftListUiModel(override val itemUiModels: List<ShiftItemUiModel> = emptyList()) : RecyclerUiModel<ShiftItemUiModel>

    /**
     * Sealed, so a when over Header and Shift needs no else branch.
     */
    sealed class ShiftItemUiModel : UiModel {
        data class Header(val title: String) : ShiftItemUiModel()

        /**
         * dotColor is a color resource id rather than a color value, and both contact models
         * default to null, so a shift may carry neither.
         */
        data class Shift(
            val id: Long,
            @ColorRes val dotColor: Int,
            val shiftName: String,
            val date: LocalDate,
            val time: String,
            val staffName: String,
            val staffType: String,
            val phoneNumber: String,
            val pager: String,
            val menuOptions: List<Pair<String, ShiftMenuOption>>,
            val participantUiModel: ParticipantUiModel? = null,
            val pageContactUiModel: PageUiState.PageContactUiModel? = null,
            val notes: String,
            val isBlockShift: Boolean
        ) : ShiftItemUiModel()
    }
}
