/*
 * Shows the same generic error button string as FirstErrorButtonLabel, as a Text that can only be
 * called inside a RowScope, such as a Button's content.
 */
package com.pelrerel.amiondroid.presentation.features.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

@Composable
internal fun RowScope.SecondErrorButtonLabel() {
    Text(text = stringResource(R.string.generic_error_button))
}
