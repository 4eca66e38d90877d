/*
 * Draws circular avatars. AvatarView picks one of three renderings from an AvatarUiModel: a
 * Coil-loaded image for URLs, a plain light circle for resources, or upper-cased initials
 * otherwise. GroupAvatarView overlaps the first two models of a list inside a 44 dp box, drawing
 * both with AvatarView at the small avatar size. The same ImageLoader is passed down to every
 * image.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.lightColorPalette
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarSize
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel

/**
 * The caller's modifier styles the outer Box and is used again, with size and clip added, on the
 * inner content.
 */
@Composable
fun AvatarView(
    modifier: Modifier = Modifier,
    size: Dp,
    fontSize: TextUnit,
    avatarUiModel: AvatarUiModel,
    imageLoader: ImageLoader
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(amionColors.current.avatarBackground),
        contentAlignment = Alignment.Center
    ) {
        // Branches are checked in order, so a model with both isUrl and isResource set is shown as
        // an image.
        when {
            avatarUiModel.isUrl -> {
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                AsyncImage(
                    model = avatarUiModel.content,
                    imageLoader = imageLoader,
                    contentDescription = null,
                    modifier = modifier
                        .width(size)
                        .height(size)
                        .clip(CircleShape)
                        .background(amionColors.current.avatarBackground),
                    contentScale = ContentScale.Crop,
                )
            }

            // Uses the fixed light palette background rather than the current theme's colour.
            avatarUiModel.isResource -> {
                CenteredColumn(
                    modifier = modifier
                        .width(size)
                        .height(size)
                        .clip(CircleShape)
                        .background(lightColorPalette.avatarBackground),
                ) {
                }
            }

            else -> {
                // Falls back to treating content as initials text, upper-cased with the current
                // locale, so "ab" shows as "AB".
                CenteredColumn(
                    modifier = modifier
                        .width(size)
                        .height(size)
                        .clip(CircleShape)
                        .background(amionColors.current.avatarInitialsBackground)
                ) {
                    Text(
                        text = avatarUiModel.content.toUpperCase(Locale.current),
                        color = amionColors.current.avatarInitialsText,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp,
                    )
                }
            }
        }
    }
}

/**
 * Needs at least two models, because indexing throws IndexOutOfBoundsException with fewer; any
 * after the second are ignored.
 */
@Composable
fun GroupAvatarView(
    avatarUiModels: List<AvatarUiModel>,
    imageLoader: ImageLoader
) {
    Box(
        modifier = Modifier
            .size(44.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        val firstAvatarUiModel = avatarUiModels[0]
        val secondAvatarUiModel = avatarUiModels[1]
        // The first avatar is pinned top-left and the second, drawn later and so on top,
        // bottom-right.
        AvatarView(
            modifier = Modifier.align(Alignment.TopStart),
            size = smallAvatarSize,
            fontSize = smallAvatarInitials,
            avatarUiModel = firstAvatarUiModel,
            imageLoader = imageLoader
        )
        AvatarView(
            modifier = Modifier.align(Alignment.BottomEnd),
            size = smallAvatarSize,
            fontSize = smallAvatarInitials,
            avatarUiModel = secondAvatarUiModel,
            imageLoader = imageLoader
        )
    }
}
