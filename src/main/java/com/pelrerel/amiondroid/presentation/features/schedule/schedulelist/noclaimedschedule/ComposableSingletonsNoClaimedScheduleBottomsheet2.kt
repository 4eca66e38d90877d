/*
 * Row-scoped content showing one Text with the no-subscriptions call-to-action string. The string
 * is resolved with stringResource during composition, so it follows the current locale.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

internal val ComposableSingletonsNoClaimedScheduleBottomsheet2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.my_schedule_empty_no_subscriptions_cta))
}
