/*
 * Keeps the sign-out confirmation's button labels as stored composable lambdas with RowScope
 * receivers, so every reference reads the same instance, with label text taken from string
 * resources.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

// TextButton contents used by the sign-out confirmation.
private object SignOutConfirmationComposeSingletons {
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.cancel))
    }

    internal val signOutButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.setting_sign_out))
    }

    /**
     * Points at thirdSignOutButtonContent unchanged instead of building new content here.
     */
    internal val thirdButtonContent: @Composable RowScope.() -> Unit = thirdSignOutButtonContent
}
