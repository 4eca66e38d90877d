package com.pelrerel.amiondroid.presentation.features.apprating

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Holds the [Composable] singleton lambdas used by the app rating screen.
 */
internal object ComposableSingletonsAppRatingScreenComposeKt {

    /**
     * Kept in an object so one lambda instance is reused on every recomposition. The RowScope
     * receiver fits a button's content slot.
     */
    internal val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(com.pelrerel.amiondroid.presentation.R.string.rate_the_app_dialog_negative_button))
    }
}
