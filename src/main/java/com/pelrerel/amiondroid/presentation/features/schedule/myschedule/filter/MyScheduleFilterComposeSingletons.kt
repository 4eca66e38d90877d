/*
 * Holds two fixed composable lambdas as vals of a singleton object, so the same instances are
 * reused on every use: a close icon and a call-to-action text.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

@Suppress("unused", "FunctionName")
internal object MyScheduleFilterComposeSingletons {
    val lambda1: (@Composable () -> Unit) = { Icon(painterResource(id = R.drawable.dox_close_x), contentDescription = "Back") }
    /**
     * Has a RowScope receiver, so it can only be passed where a row-scoped slot is expected; the
     * text colour is the theme's onPrimary from amionColors.current.
     */
    val lambda2: @Composable (RowScope.() -> Unit) = { Text(stringResource(id = R.string.my_schedule_empty_no_subscriptions_cta), color = amionColors.current.onPrimary) }
}
