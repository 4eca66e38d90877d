/*
 * Shows the generic error button string as a Text; the RowScope receiver means it can only be
 * called inside row content, such as a Button's content.
 */
package com.pelrerel.amiondroid.presentation.features.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

@Composable
internal fun RowScope.FirstErrorButtonLabel() {
    Text(text = stringResource(R.string.generic_error_button))
}
