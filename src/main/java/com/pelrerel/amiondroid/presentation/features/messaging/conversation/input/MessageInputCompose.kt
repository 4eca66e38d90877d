/*
 * Draws the message composer bar at the bottom of a conversation and picks one of three layouts
 * from the MessageInputUiModel variant: Disabled, Loading or Enabled. In the Enabled layout, every
 * user action (typing, attach, send by button or by the keyboard's Send key) is passed as an Event
 * to uiModel.events.handle. The shown text comes only from uiModel.currentMessage, so the caller
 * owns the text and must send back a new model for edits to appear. Only two pieces of state live
 * here: a focus flag that sets the border color, and a shape that changes from a pill to a rounded
 * rectangle once the text wraps. The Loading layout is an empty bordered pill with the same
 * padding, and the Disabled layout keeps only the height of the navigation bar.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge as SpacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography

/**
 * Preview of the Loading bar, shown inside AmionTheme.
 */
@Composable
@Preview
fun InputLoading() {
    AmionTheme {
        Column { MessageInput(MessageInputUiModel.Loading) }
    }
}

/**
 * Preview of the Enabled bar with an empty message, attach on and send off, so the placeholder
 * shows and the send icon is dimmed. The EventHandler ignores every event, so typing in the
 * preview never changes the text.
 */
@Composable
@Preview
fun InputContent() {
    AmionTheme {
        Column {
            MessageInput(MessageInputUiModel.Enabled(
                attachEnabled = true,
                sendEnabled = false,
                currentMessage = "",
                events = EventHandler {}
            ))
        }
    }
}

@Composable
fun MessageInput(uiModel: MessageInputUiModel) {
    // Any other MessageInputUiModel subtype falls through this when statement and draws nothing.
    when (uiModel) {
        is MessageInputUiModel.Disabled -> MessageInputDisabled()
        is MessageInputUiModel.Loading -> MessageInputLoading()
        is MessageInputUiModel.Enabled -> MessageInputContent(uiModel)
    }
}

@Composable
internal fun MessageInputContent(
    uiModel: MessageInputUiModel.Enabled
) {
    // Used only by the attach button. Clearing focus fires onFocusChanged, which sets isFocused to
    // false and puts the border back to colors.border.
    val focusManager = LocalFocusManager.current
    // This one source is given to both BasicTextField and DecorationBox, so the decoration sees
    // the same focus and press state as the field.
    val interactionSource = remember { MutableInteractionSource() }
    var isFocused by remember { mutableStateOf(false) }

    val colors = AmionColors.current
    // imePadding on the outer Column lifts the whole bar above the soft keyboard, and the surface
    // background fills that lifted gap.
    Column(
        modifier = Modifier
            .background(colors.surface)
            .imePadding()
    ) {
        // Starts as the pill shape and is replaced only from onTextLayout. Both clip and border
        // read it, so the outline and the clipped content always match.
        var bottomInputBarShape by remember { mutableStateOf(CircleShape) }
        // Modifier order matters here. The background comes before the paddings, so it also covers
        // the navigation bar inset and the SpacingLarge margin. The clip and border come after
        // them, so the outline is drawn inside that margin. animateContentSize smooths the height
        // change as the text grows from one line up to four.
        Row(
            modifier = Modifier
                .background(colors.background)
                .navigationBarsPadding()
                .padding(SpacingLarge)
                .fillMaxWidth()
                .animateContentSize()
                .clip(bottomInputBarShape)
                .border(
                    1.dp,
                    if (isFocused) colors.primary else colors.border,
                    bottomInputBarShape
                ),
        ) {
            // The handler gets OnAttachClicked after focus is cleared, so the field is already
            // unfocused when the handler runs.
            IconButton(
                onClick = {
                    if (uiModel.attachEnabled) {
                        focusManager.clearFocus()
                    }
                    uiModel.events.handle(MessageInputUiModel.Enabled.Event.OnAttachClicked)
                },
                modifier = Modifier.size(48.dp),
                enabled = uiModel.attachEnabled,
            ) {
                // A disabled icon is tinted onSurface at 38% alpha. For example, a fully opaque
                // onSurface becomes 0.38 alpha while the primary tint of the enabled state stays
                // as it is.
                Icon(
                    painter = painterResource(id = R.drawable.dox_attachment),
                    contentDescription = null,
                    tint = if (uiModel.attachEnabled) {
                        colors.primary
                    } else {
                        colors.onSurface.copy(alpha = 0.38f)
                    }
                )
            }
            // weight(1f) gives the text column all the width left after the two 48dp buttons.
            Column(modifier = Modifier.weight(1f)) {
                // onValueChange only forwards a TextChange event. If the handler does not produce
                // a model with the new currentMessage, the field keeps showing the old text. The
                // keyboard's Send key sends OnSendClicked without checking sendEnabled, so the
                // handler receives it even when the send button is disabled. After four lines the
                // field stops growing and scrolls. With RoundedCornerShape(25), the corner radius
                // is 25% of the shorter side, so a bar 100dp tall gets 25dp corners. DecorationBox
                // gets the same currentMessage, so the "Message" placeholder shows only while that
                // text is empty. Its indicator colors are transparent because the Row draws the
                // border. Its horizontal content padding is zero because the buttons give the
                // spacing, and its 12dp vertical padding sets the height of one line.
                BasicTextField(
                    value = uiModel.currentMessage,
                    onValueChange = { newValue ->
                        uiModel.events.handle(MessageInputUiModel.Enabled.Event.TextChange(newValue))
                    },
                    modifier = Modifier
                        .background(colors.background)
                        .onFocusChanged {
                            // Drives the border color, which is colors.primary while focused and
                            // colors.border otherwise. It goes through onFocusChanged because the
                            // shared interactionSource is handed to BasicTextField and
                            // DecorationBox and is never read here.
                            isFocused = it.isFocused
                        },
                    textStyle = Typography.bodyLarge.copy(color = colors.onSurface),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            uiModel.events.handle(MessageInputUiModel.Enabled.Event.OnSendClicked)
                        }
                    ),
                    maxLines = 4,
                    // Multi-line input gets less rounded corners than the single-line pill
                    onTextLayout = {
                        bottomInputBarShape = if (it.lineCount > 1) RoundedCornerShape(25) else CircleShape
                    },
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colors.primary),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = uiModel.currentMessage,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = false,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            placeholder = { Text(text = "Message") },
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = colors.background,
                                unfocusedContainerColor = colors.background,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
                        )
                    },
                )
            }
            // The button follows sendEnabled, and its tint uses the same 38% alpha dimming as the
            // attach icon.
            IconButton(
                onClick = {
                    uiModel.events.handle(MessageInputUiModel.Enabled.Event.OnSendClicked)
                },
                modifier = Modifier.size(48.dp),
                enabled = uiModel.sendEnabled,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.dox_send),
                    contentDescription = null,
                    tint = if (uiModel.sendEnabled) {
                        colors.primary
                    } else {
                        colors.onSurface.copy(alpha = 0.38f)
                    }
                )
            }
        }
    }
}

// Only reserves the space of the navigation bar
@Composable
private fun MessageInputDisabled() {
    // The bottom navigation-bar inset is in pixels and is turned into dp with the current density.
    // For example, 63px at density 2.625 gives 24dp. requiredHeight keeps that height even if the
    // parent's constraints say otherwise.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() })
    )
}

/**
 * Shown while the input is loading. It has no buttons and no text field, so the user cannot type
 * or send anything.
 */
@Composable
internal fun MessageInputLoading() {
    val colors = AmionColors.current
    Column(
        modifier = Modifier
            .background(colors.surface)
    ) {
        // Uses the same padding, pill shape and unfocused border as the enabled bar so the switch
        // to Enabled does not jump. Unlike the enabled bar, this one has no colors.background background.
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .animateContentSize()
                .padding(SpacingLarge)
                .clip(CircleShape)
                .border(1.dp, colors.border, CircleShape),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The empty 48dp Box gives the pill the height of the enabled bar's icon buttons, so
            // the bar stays the same height when it becomes a single-line Enabled bar.
            Box(modifier = Modifier.height(48.dp))
        }
    }
}
