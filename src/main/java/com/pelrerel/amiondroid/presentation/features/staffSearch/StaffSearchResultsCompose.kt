/*
 * Renders the staff search result states in Compose: a message when no department is chosen, a
 * message when a search finds nothing, and one row per staff member. The two empty states share
 * one layout, a centered column inset 40dp from the start and by the extra-large spacing from the
 * top, holding one body-large line from string resources. The staff row stacks name over role and
 * caps each at one line, so long values are cut with an ellipsis instead of wrapping.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography

@Composable
fun NoDepartmentSelected(
    uiModel: StaffSearchResultsUiModel.NoDepartment,
) {
    CenteredColumn(
        modifier = Modifier.padding(
            start = 40.dp,
            top = spacingExtraLarge,
        ),
    ) {
        Text(
            style = typography.bodyLarge,
            color = amionColors.current.textPrimary,
            text = stringResource(
                id = R.string.no_department_selected,
            ),
        )
    }
}

/**
 * Same layout as NoDepartmentSelected with a different string resource, so a layout change made to
 * one must also be made to the other.
 */
@Composable
fun NoResults() {
    CenteredColumn(
        modifier = Modifier.padding(
            start = 40.dp,
            top = spacingExtraLarge,
        ),
    ) {
        Text(
            style = typography.bodyLarge,
            color = amionColors.current.textPrimary,
            text = stringResource(
                id = R.string.no_staff_directory_results,
            ),
        )
    }
}

/**
 * The name uses the primary text color and the larger body style, while the role uses the theme's
 * onBackground color and the medium style, so the name stands out over the role.
 */
@Composable
fun StaffResult(
    model: StaffSearchResultUiModel,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier = Modifier.padding(
                start = spacingStandard,
                top = spacingLarge,
            ),
            text = model.name,
            color = amionColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyLarge,
        )
        // This line carries the only bottom padding in the row, so it sets the gap between this
        // row and whatever is placed below it.
        Text(
            modifier = Modifier.padding(
                bottom = spacingStandard,
                top = spacingLarge,
            ),
            text = model.role,
            color = amionColors.current.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyMedium,
        )
    }
}
