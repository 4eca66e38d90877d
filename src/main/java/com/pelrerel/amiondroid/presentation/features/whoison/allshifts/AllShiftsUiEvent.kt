/*
 * One-off events for the fragment: open the report dialog for a shift, or show a snackbar.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.allshifts

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class AllShiftsUiEvent : UiEvent {
    data class ShowReportIssueDialog(val shiftId: Long) : AllShiftsUiEvent()
    data class ShowSnackBar(val message: String) : AllShiftsUiEvent()

}
