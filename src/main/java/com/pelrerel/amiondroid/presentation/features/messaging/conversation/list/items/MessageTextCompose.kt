/*
 * Draws chat bubbles for text messages in a conversation list: one composable for messages
 * received from another participant, one for messages the user sent, and a preview of each built
 * from fixed sample data. In each bubble a single remembered MutableInteractionSource is shared by
 * the wide clickable container and the bubble text, so a press on either switches both the
 * background and text colours to the pressed pair. Message text goes through toHTMLSpan and then
 * toString before it reaches Text. A status line shows under the bubble only when the model is
 * expanded, and for sent messages a tappable failure notice takes its place.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.ImageLoader

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import com.pelrerel.amiondroid.presentation.utils.toHTMLSpan

import java.time.LocalDateTime
import com.pelrerel.amiondroid.presentation.features.messaging.failedMessageText
import com.pelrerel.amiondroid.presentation.features.messaging.messageFooterText
import com.pelrerel.amiondroid.presentation.features.messaging.messageIncomingBackground
import com.pelrerel.amiondroid.presentation.features.messaging.messageIncomingText
import com.pelrerel.amiondroid.presentation.features.messaging.messageOutgoingBackground
import com.pelrerel.amiondroid.presentation.features.messaging.messageOutgoingText
import com.pelrerel.amiondroid.presentation.features.messaging.messagePressedBackground
import com.pelrerel.amiondroid.presentation.features.messaging.messagePressedText

/**
 * Preview with a fixed sender, status and long text, so wrapping inside the bubble can be checked;
 * isExpanded is false, so no status line is drawn.
 */
@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun Incoming() {
    // The context is needed only to build the ImageLoader that the avatar view uses; the preview
    // builds a new loader on every composition.
    val context = LocalContext.current
    IncomingTextMessage(
        incomingMessage = MessageItemUiModel.Message.Text.Incoming(
            "1",
            true,
            "1",
            "Subject",
            "status",
            ParticipantUiModel("1", "Harold Scissors", AvatarUiModel("HS"), null),
            false,
            "Some subject that is very long and not very interesting but has to be here so we can test.",
            EventHandler {},
            EventHandler {}
        ),
        imageLoader = ImageLoader.Builder(context).build(),
        onMessageLongClick = {},
        onMessageClick = {}
    )
}

/**
 * Lays the sender avatar at the left and the bubble beside it, bottom-aligned, with the optional
 * status line below. Taps anywhere on the bubble's row call onMessageClick, and a long press on
 * the text calls onMessageLongClick.
 */
@ExperimentalFoundationApi
@Composable
fun IncomingTextMessage(
    incomingMessage: MessageItemUiModel.Message.Text.Incoming,
    imageLoader: ImageLoader,
    onMessageLongClick: () -> Unit,
    onMessageClick: () -> Unit,
) {

    // remember keeps the same source across recompositions; a new source each time would drop an
    // ongoing press and the colour would never change.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading value subscribes this composable to the press state, so it recomposes when a press
    // starts and again when it ends.
    val isPressed = interactionSource.collectIsPressedAsState().value

    // Both colours depend on the same isPressed flag, so background and text always switch
    // together.
    val messageBackgroundColor = if (isPressed) {
        AmionColors.current.messagePressedBackground
    } else {
        AmionColors.current.messageIncomingBackground
    }

    val messageTextColor = if (isPressed) {
        AmionColors.current.messagePressedText
    } else {
        AmionColors.current.messageIncomingText
    }

    // The fixed 55.dp end padding keeps incoming bubbles short of the right edge, leaving that
    // side of the screen visually to outgoing messages.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacingLarge, end = 55.dp, bottom = spacingStandard)
    ) {
        Column {
            // Bottom alignment puts the avatar level with the last line of a multi-line bubble
            // rather than its first.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // PROFILE AVATAR
                AvatarView(
                    modifier = Modifier,
                    size = smallAvatarSize,
                    fontSize = smallAvatarInitials,
                    avatarUiModel = incomingMessage.sender.avatar,
                    imageLoader = imageLoader
                )

                // MESSAGE CONTENT
                Column(
                    modifier = Modifier
                        .padding(spacingStandard, 0.dp, 0.dp, 0.dp)
                        .fillMaxWidth()
                        .combinedClickable(interactionSource = interactionSource, indication = null) {
                            // This outer handler only takes plain clicks, so a long press reaches
                            // onMessageLongClick only on the text itself. Because the column fills
                            // the width and shares the interaction source, tapping the empty space
                            // beside the bubble still highlights it.
                            onMessageClick()
                        },
                ) {
                    // MESSAGE BODY
                    Text(
                        text = incomingMessage.text.toHTMLSpan().toString(),
                        color = messageTextColor,
                        style = Typography.bodyLarge,
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    spacingStandard,
                                    spacingStandard,
                                    spacingStandard,
                                    spacingExtraSmall
                                )
                            )
                            .combinedClickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onMessageClick() },
                                onLongClick = { onMessageLongClick() }
                            )
                            .background(color = messageBackgroundColor)
                            .padding(
                                spacingStandard,
                                spacingSmall,
                            )
                    )

                }
            }

            // MESSAGE STATUS
            Row {
                // The status stays hidden until the model is expanded; the surrounding Row still
                // exists, so it simply takes no height when empty.
                if (incomingMessage.isExpanded) {
                    // The start padding equals the avatar width plus the content column's start
                    // padding, so the status lines up with the bubble's left edge instead of the
                    // avatar.
                    Text(
                        text = incomingMessage.status,
                        color = AmionColors.current.messageFooterText,
                        style = Typography.bodyMedium,
                        // Spacing = smallAvatarSize + spacingStandard
                        modifier = Modifier.padding(smallAvatarSize + spacingStandard, 0.dp, 0.dp, 0.dp)
                    )
                }
            }
        }
    }  // Row
}

/**
 * Preview of a sent message that is neither failed nor expanded, so only the bubble is drawn; it
 * needs no image loader because outgoing bubbles have no avatar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun Outgoing() {
    val context = LocalContext.current
    OutgoingTextMessage(
        outgoingMessage = MessageItemUiModel.Message.Text.Outgoing(
            "1",
            true,
            "1",
            "Subject",
            "status",
            false,
            false,
            LocalDateTime.now(),
            "Some subject that is very long and not very interesting but has to be here so we can test.",
            EventHandler {},
            EventHandler {},
            EventHandler {}
        ),
        onMessageLongClick = {},
        onResendClicked = {},
        onMessageClick = {}
    )
}

/**
 * Draws the user's own message right-aligned with no avatar, plus either a failure notice that
 * calls onResendClicked or an optional status line.
 */
@ExperimentalFoundationApi
@Composable
fun OutgoingTextMessage(
    outgoingMessage: MessageItemUiModel.Message.Text.Outgoing,
    onMessageLongClick: () -> Unit,
    onResendClicked: () -> Unit,
    onMessageClick: () -> Unit
) {

    // As in the incoming bubble, one remembered source links the column and text presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    val backgroundColor = if (isPressed) {
        AmionColors.current.messagePressedBackground
    } else {
        AmionColors.current.messageOutgoingBackground
    }
    // The pressed text colour is shared with incoming messages, so both kinds look alike while
    // held.
    val messageTextColor = if (isPressed) {
        AmionColors.current.messagePressedText
    } else {
        AmionColors.current.messageOutgoingText
    }

    // The start inset is the avatar width plus standard and large spacing, mirroring the incoming
    // layout, so both bubble types leave the same margin on the side they don't hug. Here the
    // rounded shape is given to background rather than clip, so the text's touch area stays
    // rectangular.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = smallAvatarSize + spacingStandard + spacingLarge,
                end = spacingLarge,
                bottom = spacingStandard
            )
            .combinedClickable(interactionSource = interactionSource, indication = null) {
                // As with incoming messages, the wide container only handles plain clicks; long
                // presses are handled by the bubble text alone.
                onMessageClick()
            },
        horizontalAlignment = Alignment.End
    ) {

        // MESSAGE BODY
        Text(
            text = outgoingMessage.text.toHTMLSpan().toString(),
            color = messageTextColor,
            style = Typography.bodyLarge,
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onMessageClick() },
                    onLongClick = { onMessageLongClick() }
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        spacingStandard,
                        spacingStandard,
                        spacingExtraSmall,
                        spacingStandard
                    )
                )
                .padding(spacingStandard, spacingSmall)
        )

        // MESSAGE STATUS
        Row {
            // The failure check comes first, so a failed message shows the resend notice even when
            // expanded and its status is never shown; only this notice is tappable.
            if (outgoingMessage.isFailed) {
                Text(
                    text = stringResource(R.string.message_send_failed),
                    style = Typography.bodyMedium,
                    color = AmionColors.current.failedMessageText,
                    modifier = Modifier
                        .clickable { onResendClicked() }
                )
            } else if (outgoingMessage.isExpanded) {
                // Shown only for messages that did not fail and are expanded; it has no click
                // handler and no extra start padding because the column aligns it to the end.
                Text(
                    text = outgoingMessage.status,
                    color = AmionColors.current.messageFooterText,
                    style = Typography.bodyMedium
                )
            }
        }
    }  // Column
}
