/*
 * Provides three Compose text pieces for the exit warning, each showing a string resource. They
 * extend RowScope, so they can only be called inside a Row's content.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge

@Composable
fun RowScope.ExitCancelText() {
    Text(text = stringResource(R.string.exit_cancel))
}

@Composable
fun RowScope.ExitCtaText() {
    Text(text = stringResource(R.string.exit_cta))
}

/**
 * Unlike the cancel and call-to-action texts, the body text adds start padding of
 * spacingExtraLarge.
 */
@Composable
fun RowScope.ExitBodyText() =
    Text(
        text = stringResource(R.string.exit_body),
        modifier = Modifier.padding(start = spacingExtraLarge)
    )
