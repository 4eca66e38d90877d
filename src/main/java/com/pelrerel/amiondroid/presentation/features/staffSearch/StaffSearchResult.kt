package com.pelrerel.amiondroid.presentation.features.staffSearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerListItem

/**
 * A claimable staff row: tapping it selects that schedule as the user's own.
 */
@Composable
internal fun StaffSearchResult(uiModel: StaffSearchResultUiModel.ClaimScheduleResult) {
    // The full-width row is the tap target, not only its text; every tap sends OnSelect to the
    // row's own handler.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { uiModel.eventHandler.handle(StaffSearchResultUiModel.ClaimScheduleResult.Event.OnSelect) },
    ) {
        StaffResult(model = uiModel)
    }
}

/**
 * Placeholder row shown while staff results load.
 */
@Composable
fun ShimmerStaffSearchResult() = ShimmerListItem()
