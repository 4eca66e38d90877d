/*
 * Callbacks that the all-shifts screen sends to its view model. The fragment passes the view model
 * to each shift row, and its report dialog calls onReportIssueOptionSelected.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.allshifts

import com.pelrerel.amiondroid.presentation.bases.UiAction
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState

interface AllShiftsUiAction : UiAction {
    fun onCallClicked(phone: String)
    fun onMessageClicked(participant: ParticipantUiModel)
    fun onFollowScheduleClicked(shiftId: Long)
    fun onReportIssueClicked(shiftId: Long)
    fun onPageClicked(page: PageUiState.PageContactUiModel)
    fun onEmailAdminClicked()
    fun onGroupSelectedClicked()
    /**
     * `reason` is the index of the chosen entry in the dialog's option list.
     */
    fun onReportIssueOptionSelected(reason: Int, shiftId: Long)
}
