/*
 * Immutable screen state for a schedule view: one flat list mixing shift rows and date headers,
 * plus loading, missing-data, date-range and selected-day fields from which the empty flag is
 * derived.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import com.pelrerel.amiondroid.presentation.bases.RecyclerUiModel
import com.pelrerel.amiondroid.presentation.bases.UiModel
import com.pelrerel.amiondroid.presentation.bases.UiState
import java.time.LocalDate

data class YourScheduleUiState(
    val shifts: ShiftsListUiModel = ShiftsListUiModel(),
    val subheader: String = "Subheader",
    val showMissing: Boolean = false,
    val isLoading: Boolean = true,
    val dateRange: Pair<LocalDate, LocalDate>? = null,
    val selectedDay: LocalDate? = null,
) : UiState {

    /**
     * Set once per instance from the constructor values, so each copy recomputes it; true only if
     * nothing is missing, loading has finished and the list has no items, headers included.
     */
    val showEmpty = !showMissing && !isLoading && shifts.itemUiModels.isEmpty()

    data class ShiftsListUiModel(override val itemUiModels: List<ShiftsListItemUiModel> = emptyList()) : RecyclerUiModel<ShiftsListItemUiModel>

    sealed class ShiftsListItemUiModel : UiModel {
        data class Shift(
            val id: Long,
            val shiftName: String,
            val date: LocalDate,
            val time: String,
            val notes: String,
            val group: String,
            val login: String,
            val isBlockShift: Boolean,
        ) : ShiftsListItemUiModel()

        // A null endDate means the header covers the single startDate.
        data class Header(
            val startDate: LocalDate,
            val endDate: LocalDate? = null,
            val title: String,
            val showNoShifts: Boolean,
        ) : ShiftsListItemUiModel()
    }
}
