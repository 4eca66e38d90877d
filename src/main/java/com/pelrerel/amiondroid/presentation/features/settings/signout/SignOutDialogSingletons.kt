/*
 * Keeps three composable lambdas in one object, so each is created once and the same instances are
 * reused. They are the cancel label, the sign-out label and a padded sign-out header.
 */
package com.pelrerel.amiondroid.presentation.features.settings.signout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge

internal object SignOutDialogSingletons {
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
        )
    }
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.setting_sign_out),
        )
    }
    /**
     * Unlike the other two, this lambda takes RowScope as a parameter, not as a receiver. Any slot
     * it is passed to must accept that function type.
     */
    internal val lambda3: @Composable (RowScope) -> Unit = {
        Text(
            text = stringResource(id = R.string.setting_sign_out_header),
            modifier = Modifier.padding(start = spacingExtraLarge),
        )
    }
}
