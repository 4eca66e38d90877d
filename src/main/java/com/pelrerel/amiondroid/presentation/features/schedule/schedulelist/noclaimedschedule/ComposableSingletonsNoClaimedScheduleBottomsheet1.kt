package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

// Progress indicator shown inside the centered column of the bottom sheet.
internal val ComposableSingletonsNoClaimedScheduleBottomsheet1: @Composable ColumnScope.() -> Unit = {
    CircularProgressIndicator()
}
