/*
 * Builds a Compose screen for writing a page message to one staff member. PagerScreen resolves a
 * PagerPresenter from Koin, wraps the navigator and recipient arguments in Params, and renders the
 * PagerUiModel that present returns. The composables below only read model fields. Each user
 * action (typing, cancel, send) is sent back as a PagerUiModel.Event through model.eventHandler
 * instead of changing local state, so what the screen shows changes only when the presenter
 * produces a new model.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Destination in the authenticated navigation graph. shiftName defaults to null, which hides the
 * shift line under the recipient name.
 */
@AuthenticatedNavGraph
@Composable
fun PagerScreen(
    navigator: DestinationsNavigator,
    staffId: Long,
    staffName: String,
    pagerNumber: String,
    shiftName: String? = null,
) {
    // The presenter comes from Koin during composition, and present is called again each time this
    // function recomposes.
    val presenter = koinInject<PagerPresenter>()
    Pager(
        presenter.present(
            PagerPresenter.Params(
                navigator,
                staffId,
                staffName,
                pagerNumber,
                shiftName,
            ),
        ),
    )
}

@Composable
private fun Pager(model: PagerUiModel) {
    // The recipient row sits above the input box, and the input box fills the remaining height
    // through its weight modifier.
    ContentScaffold(
        topBar = {
            Toolbar(model)
        },
        content = {
            RecipientBox(model)
            InputBox(model)
        },
    )
}

@Composable
private fun RecipientBox(model: PagerUiModel) {
    Row(
        modifier = Modifier.padding(
            end = spacingLarge,
            vertical = spacingLarge,
            top = spacingStandard,
        ),
    ) {
        Text(
            text = stringResource(R.string.new_message_to_label),
            color = amionColors.current.textPrimary,
            style = typography.bodyLarge,
        )

        // Stacks the recipient and the optional shift name. Each is cut to one line with an
        // ellipsis, so a long value never pushes the layout down.
        Column(
            modifier = Modifier.padding(horizontal = spacingStandard),
        ) {
            Text(
                text = model.recipient,
                color = amionColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyLarge,
            )

            // The shift line is drawn only when shiftName is non-null. An empty string still
            // produces an empty text row.
            model.shiftName?.let { shiftName ->
                Text(
                    text = shiftName,
                    color = amionColors.current.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyLarge,
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.InputBox(model: PagerUiModel) {
    // This field is controlled by the model. onValueChange only emits OnInputChange, and the text
    // shown is model.input, so typed characters appear only after the presenter returns a model
    // with the new input.
    TextField(
        value = model.input,
        onValueChange = { newInput ->
            model.eventHandler.handle(PagerUiModel.Event.OnInputChange(newInput))
        },
        modifier = Modifier.fillMaxWidth().weight(1f),
        placeholder = {
            Text(text = "Message")
        },
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = amionColors.current.divider,
            unfocusedIndicatorColor = amionColors.current.divider,
        ),
    )

    // The counter turns to the error colour only when overCharacterLimit is true. The
    // characterLimit text is shown as given, with no formatting done here.
    val counterColor = when {
        model.overCharacterLimit -> amionColors.current.error
        else -> amionColors.current.onBackground
    }
    Text(
        modifier = Modifier.fillMaxWidth().padding(spacingLarge),
        text = model.characterLimit,
        color = counterColor,
        textAlign = TextAlign.End,
        style = typography.bodySmall,
    )
}

@Composable
private fun Toolbar(model: PagerUiModel) {
    // Cancel and send each raise a single event. The send button is disabled whenever
    // model.sendEnabled is false, so OnSend can't be raised from it in that state.
    AmionToolbar(
        title = stringResource(R.string.new_page_toolbar_title),
        navigationIcon = {
            IconButton(
                onClick = {
                    model.eventHandler.handle(PagerUiModel.Event.OnCancel)
                },
            ) {
                // contentDescription is null, so accessibility services get no label for this
                // button's icon.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(
                onClick = {
                    model.eventHandler.handle(PagerUiModel.Event.OnSend)
                },
                enabled = model.sendEnabled,
            ) {
                Icon(imageVector = Icons.Default.Send, contentDescription = null)
            }
        },
    )
}

/**
 * The preview uses a fixed model with a no-op handler, so typing and button clicks have no visible
 * effect in it.
 */
@Preview
@Composable
fun PagerPreview() {
    Pager(
        PagerUiModel(
            sendEnabled = true,
            recipient = "Alex Sample 555-010-0199",
            shiftName = "Android Developer",
            input = "Beep, beep!",
            characterLimit = "140 characters",
            overCharacterLimit = false,
            eventHandler = EventHandler(handle = {}),
        ),
    )
}
