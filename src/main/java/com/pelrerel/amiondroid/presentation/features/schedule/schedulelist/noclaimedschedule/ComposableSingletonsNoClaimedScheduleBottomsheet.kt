/*
 * Holds the bottom sheet's two shared composable slots as fields: a column-scoped progress
 * indicator and a row-scoped label.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNoClaimedScheduleBottomsheet {
    val `lambda-1`: @Composable ColumnScope.() -> Unit = ComposableSingletonsNoClaimedScheduleBottomsheet1

    val `lambda-2`: @Composable RowScope.() -> Unit = ComposableSingletonsNoClaimedScheduleBottomsheet2
}
