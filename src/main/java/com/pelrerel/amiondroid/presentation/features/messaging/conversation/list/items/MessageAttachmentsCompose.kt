/*
 * Draws attachment messages in a conversation list: incoming ones start-aligned behind the
 * sender's avatar, outgoing ones end-aligned. Both public composables hand the image to the
 * private MessageAttachmentContent, which stacks a thumbnail with an optional sending or failure
 * overlay. A tap on the thumbnail calls onAttachmentClicked, and a tap elsewhere in the item calls
 * onMessageClick. Below the image, a status line appears only when the message is expanded. A
 * failed outgoing message instead shows a tappable resend text.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography

import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.messaging.errorBackground
import com.pelrerel.amiondroid.presentation.features.messaging.errorIcon
import com.pelrerel.amiondroid.presentation.features.messaging.errorText
import com.pelrerel.amiondroid.presentation.features.messaging.imageBackground
import com.pelrerel.amiondroid.presentation.features.messaging.secondaryText

/**
 * Lays out an incoming attachment with the sender's avatar and an optional status line. The with
 * receiver lets sender and attachment resolve against the message model. It always passes
 * isSending and isFailed as false, so neither overlay ever appears for incoming items. The given
 * imageLoader is used only for the avatar; the thumbnail uses the loader that
 * MessageAttachmentContent injects itself.
 */
@Composable
fun IncomingAttachmentMessage(
    incomingAttachmentMessage: MessageItemUiModel.Message.Attachment.Incoming,
    imageLoader: ImageLoader,
    onAttachmentClicked: () -> Unit,
    onMessageClick: () -> Unit,
) = with(incomingAttachmentMessage) {
    // This local shadows the theme's typography, so the later style = typography picks up
    // bodyMedium.
    val typography = typography.bodyMedium
    val status = incomingAttachmentMessage.status
    // Spans the full width with start and bottom padding, and hands taps anywhere in the item to
    // onMessageClick.
    Row(
        modifier = Modifier
            .padding(
                start = spacingLarge,
                bottom = spacingStandard
            )
            .fillMaxWidth(1f)
            .clickableNoIndication { onMessageClick.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom alignment lines the avatar up with the lower edge of the thumbnail, which can
            // be up to 200dp tall.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                AvatarView(
                    size = smallAvatarSize,
                    fontSize = smallAvatarInitials,
                    avatarUiModel = sender.avatar,
                    imageLoader = imageLoader
                )
                // Start padding keeps a gap of spacingStandard between the avatar and the
                // thumbnail.
                Column(modifier = Modifier.padding(start = spacingStandard)) {
                    MessageAttachmentContent(
                        attachment = attachment,
                        isSending = false,
                        isFailed = false,
                        onAttachmentClicked = onAttachmentClicked
                    )
                }
            }
            // When isExpanded is false this Row has no children, so it adds no height under the
            // image.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                if (incomingAttachmentMessage.isExpanded) {
                    // The explicit 12.sp overrides the font size that bodyMedium carries.
                    Text(
                        text = status,
                        style = typography,
                        color = amionColors.current.secondaryText,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Stacks up to three same-sized layers in a Box, in drawing order: the thumbnail, the sending
 * overlay, then the failure overlay. If both flags are true, the failure layer is drawn last, on
 * top.
 */
@Composable
private fun MessageAttachmentContent(
    isSending: Boolean,
    isFailed: Boolean,
    attachment: MessageItemUiModel.AttachmentUiModel,
    onAttachmentClicked: () -> Unit,
) {
    // Resolves its own ImageLoader from Koin, so thumbnails do not depend on any loader that a
    // caller holds.
    val loader: ImageLoader = koinInject()
    Box(contentAlignment = Alignment.TopStart) {
        // sizeIn bounds the image to 100–200dp, and size(200.dp) asks for the upper bound, giving
        // a 200×200 square when the parent allows it. The click sits before clip, so the whole
        // square is tappable. The clip and shape round the corners by 12dp, and Crop fills the
        // square without letterboxing.
        AsyncImage(
            model = attachment.thumbnailUrl,
            contentDescription = null,
            imageLoader = loader,
            modifier = Modifier
                .sizeIn(
                    minWidth = 100.dp,
                    minHeight = 100.dp,
                    maxWidth = 200.dp,
                    maxHeight = 200.dp
                )
                .size(200.dp)
                .clickableNoIndication { onAttachmentClicked.invoke() }
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = amionColors.current.imageBackground, shape = RoundedCornerShape(12.dp)
                ),
            contentScale = ContentScale.Crop
        )
        // While sending, a translucent wash at 32% alpha of the image background covers the
        // thumbnail, with a centred spinner. The clip still rounds the corners even though the
        // background shape is rectangular.
        if (isSending) {
            Column(
                modifier = Modifier
                    .sizeIn(
                        minWidth = 100.dp,
                        minHeight = 100.dp,
                        maxWidth = 200.dp,
                        maxHeight = 200.dp
                    )
                    .size(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = amionColors.current.imageBackground.copy(alpha = 0.32F), shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = amionColors.current.secondaryText
                )
            }
        }
        // The failure layer uses the opaque error background with a centred error icon. Its
        // vertical padding comes before the size, so this layer sits spacingSmall lower than the
        // thumbnail.
        if (isFailed) {
            Column(
                modifier = Modifier
                    .padding(vertical = spacingSmall)
                    .sizeIn(
                        minWidth = 100.dp,
                        minHeight = 100.dp,
                        maxWidth = 200.dp,
                        maxHeight = 200.dp
                    )
                    .size(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = amionColors.current.errorBackground, shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.dox_file_error),
                    contentDescription = "error image",
                    tint = amionColors.current.errorIcon
                )
            }
        }
    }
}


/**
 * Lays out an outgoing attachment at the end edge, passing isSending and isFailed on to the image
 * layers. A failed send replaces the status line with a resend prompt.
 */
@Composable
fun OutgoingAttachmentMessage(
    outgoingAttachmentMessage: MessageItemUiModel.Message.Attachment.Outgoing,
    onAttachmentClicked: () -> Unit,
    onResendClicked: () -> Unit,
    onMessageClick: () -> Unit,
) = with(outgoingAttachmentMessage) {
    // Shadows the theme typography with bodyMedium, as in the incoming item.
    val typography = typography.bodyMedium
    // Alignment.End pushes the image and the text beneath it to the end side. The end padding
    // mirrors the start padding of incoming items.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(end = spacingLarge, bottom = spacingStandard)
            .clickableNoIndication { onMessageClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MessageAttachmentContent(
                isSending = outgoingAttachmentMessage.isSending,
                isFailed = outgoingAttachmentMessage.isFailed,
                attachment = attachment,
                onAttachmentClicked = onAttachmentClicked,
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Failure takes precedence: the resend text shows whether or not the message is
            // expanded, and the status is hidden.
            if (outgoingAttachmentMessage.isFailed) {
                Text(
                    text = stringResource(R.string.message_send_failed),
                    modifier = Modifier.clickable {
                        onResendClicked.invoke()
                    },
                    style = typography,
                    color = amionColors.current.errorText
                )
            } else if (outgoingAttachmentMessage.isExpanded) {
                // The status text appears only for a non-failed message that is expanded. Unlike
                // the incoming status, it keeps the font size of bodyMedium.
                Text(
                    text = outgoingAttachmentMessage.status,
                    style = typography,
                    color = amionColors.current.secondaryText
                )
            }
        }
    }
}
