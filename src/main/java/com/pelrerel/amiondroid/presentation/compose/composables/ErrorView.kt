/*
 * Fills the available space with a centered error icon, the generic error message and a Reload
 * button. The caller's onShown goes to the onShown modifier with 0, and the button runs onError,
 * so the screen decides how to retry.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.typography

/**
 * onShown defaults to a no-op, so only onError must be supplied.
 */
@Composable
fun ErrorView(
    onShown: () -> Unit = {},
    onError: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .onShown(0, remember(onShown) {
                {
                    // Remembered with onShown as its key, so the modifier gets the same lambda
                    // across recompositions until the caller passes a new callback.
                    onShown.invoke()
                }
            }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_generic_error),
            contentDescription = "Error",
            tint = colorResource(id = R.color.gray_2)
        )
        // Horizontal padding of 32dp keeps long message text off the screen edges.
        Text(
            stringResource(R.string.generic_error_message),
            Modifier
                .padding(start = 32.dp, end = 32.dp),
            style = typography.headlineSmall
        )
        Button(
            modifier = Modifier
                .padding(top = 40.dp),
            onClick = remember(onError) {
                {
                    // Remembered on onError for the same reason, so the Button keeps a stable
                    // onClick between recompositions.
                    onError()
                }
            },
            content = {
                Text("Reload")
            }
        )
    }
}
