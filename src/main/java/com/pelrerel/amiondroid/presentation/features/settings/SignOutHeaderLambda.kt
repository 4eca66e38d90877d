/*
 * Draws one localized label as a row child, with its text looked up from string resources when
 * composed, so it follows the current locale.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge

// Row content showing the sign-out header text, indented at the start
internal object SignOutHeaderLambda {
    /**
     * Must stay composable because stringResource and Text can only run during composition.
     */
    @Composable
    fun invoke(it: RowScope) {
        // Start padding follows layout direction, so in right-to-left locales the indent lands on
        // the right.
        Text(
            text = stringResource(R.string.setting_sign_out_header),
            modifier = Modifier
                .padding(
                    start = spacingExtraLarge
                )
        )
    }
}
