/*
 * Fills the LoadingView slot with a progress spinner and a text caption, each shown only when
 * asked for.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import android.annotation.SuppressLint
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

@SuppressLint("ResourceAsColor")
@Composable
fun LogoLoadingView(
    showProgress: Boolean,
    progressDescription: String? = null,
) {
    // The spinner comes first and the caption second, and both sit below the logo.
    LoadingView {
        // When showProgress is false, only the caption, if any, appears under the logo.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 20.dp),
                color = amionColors.current.primary
            )
        }
        // A null description shows no caption, but an empty string still composes an empty Text.
        progressDescription?.let {
            Text(
                text = progressDescription
            )
        }
    }
}
