/*
 * Builds a full-screen prompt with a logo, a title, a description and one button.
 * ForceUpdateScreen gets a ForceUpdatePresenter through Koin and calls present(Unit) to get the UI
 * model. It then passes that model to a private content composable that holds no state of its own.
 * The button is the only interaction. A click is sent as OnCTAClicked to the model's eventHandler,
 * so the presenter's handler decides what a click does.
 */
package com.pelrerel.amiondroid.presentation.features.update.force

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.ramcosta.composedestinations.annotation.RootNavGraph

import org.koin.compose.koinInject

@Composable
@RootNavGraph
fun ForceUpdateScreen() {
    // koinInject looks the presenter up in the Koin scope available to this composition.
    val presenter = koinInject<ForceUpdatePresenter>()
    // This runs on every recomposition of ForceUpdateScreen, and the result goes straight to the
    // content without being stored.
    val viewModel = presenter.present(Unit)
    ForceUpdateScreenContent(viewModel)
}

@Composable
private fun ForceUpdateScreenContent(uiModel: ForceUpdateUiModel) {
    // The bottom padding shrinks the area that Arrangement.Center works in, so the group sits
    // spacingExtraLarge higher than the true centre.
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = spacingExtraLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null contentDescription, accessibility services skip the logo.
        Image(
            painter = painterResource(id = R.drawable.ic_amion_logo_circle),
            contentDescription = null,
            modifier = Modifier
                .padding(end = spacingStandard),
        )
        Text(
            text = stringResource(id = R.string.mandatory_update),
            style = typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = spacingStandard),
        )

        Text(
            text = stringResource(id = R.string.mandatory_update_description),
            style = typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(bottom = spacingExtraLarge),
        )

        // The lambda is remembered with uiModel as its key, so the Button keeps the same onClick
        // until a model that is not equal arrives.
        val onCTAClicked = remember(uiModel) {
            {
                uiModel.eventHandler.handle(
                    ForceUpdateUiModel.Event.OnCTAClicked,
                )
            }
        }

        Button(
            onClick = onCTAClicked,
            modifier = Modifier
                .padding(end = spacingLarge),
            content = {
                Text(
                    text = stringResource(id = R.string.mandatory_update_button),
                    style = typography.titleMedium,
                    modifier = Modifier
                        .padding(all = spacingSmall),
                )
            },
        )
    }
}
