/*
 * Builds the two fixed empty-state bodies shown by staff search, each an illustration, a title and
 * a centered subtitle. Both use the same image, paddings, colors and text styles, and differ only
 * in the title and subtitle string resources they load. Each has a ColumnScope receiver, so a
 * caller must run it inside a Column, and that Column decides arrangement and alignment. Colors
 * are read through amionColors.current each time the content composes.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography

/**
 * Each lambda is stored once as a val on this object, so callers pass the same instance on every
 * recomposition instead of creating a new lambda. Only the subtitle gets horizontal padding
 * (spacingExtraLarge), so it wraps within a narrower width, and TextAlign.Center centers its
 * wrapped lines.
 */
object ComposableSingletonsStaffSearchResultsComposeKt {

    // Empty state content for the no-department case.
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.dox_missing_person_ill),
            contentDescription = "missing person",
            modifier = Modifier.padding(bottom = spacingLarge)
        )
        Text(
            text = stringResource(R.string.staff_search_no_department_title),
            modifier = Modifier.padding(bottom = spacingStandard),
            color = amionColors.current.textPrimary,
            style = typography.titleMedium
        )
        Text(
            text = stringResource(R.string.staff_search_no_department_subtitle),
            modifier = Modifier.padding(horizontal = spacingExtraLarge),
            color = amionColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )
    }

    // Empty state content for the no-result case.
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.dox_missing_person_ill),
            contentDescription = "missing person",
            modifier = Modifier.padding(bottom = spacingLarge)
        )
        Text(
            text = stringResource(R.string.staff_search_no_result),
            modifier = Modifier.padding(bottom = spacingStandard),
            color = amionColors.current.textPrimary,
            style = typography.titleMedium
        )
        Text(
            text = stringResource(R.string.staff_search_no_result_subtitle),
            modifier = Modifier.padding(horizontal = spacingExtraLarge),
            color = amionColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )
    }
}
