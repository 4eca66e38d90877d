/*
 * Draws an ad's social bar from a SocialBarUiModel.Data: an optional like-count summary row, a
 * divider, then a row holding optional like and share buttons. Each flag in the model decides
 * whether its element is composed at all. Every element that is composed reports its appearance
 * through onShown, and taps report through the same event handler, so all events from this bar go
 * through uiModel.eventHandler.
 */
package com.pelrerel.amiondroid.presentation.features.ads.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel.Data.Event.OnLike
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel.Data.Event.OnLikeShown
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel.Data.Event.OnLikeSummaryShown
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel.Data.Event.OnShare
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel.Data.Event.OnShareShown

@Composable
fun SocialBar(uiModel: SocialBarUiModel.Data) {
  Column(
    modifier = Modifier
      .padding(spacingStandard),
  ) {
    // The row is composed only when the counter is visible, so OnLikeSummaryShown can only be sent
    // in that case.
    if (uiModel.likeCounter.visible) {
      Row(
        modifier = Modifier
          .padding(spacingStandard)
          .onShown(0) {
            uiModel.eventHandler.handle(OnLikeSummaryShown)
          },
        verticalAlignment = Alignment.CenterVertically
      ) {
        // This icon is a fixed drawable, not likeButton.icon, so it looks the same whatever state
        // the like button shows.
        Image(
          painter = painterResource(id = R.drawable.ic_reaction_like_circle_active),
          contentDescription = ""
        )

        // The count is shown as plain digits, e.g. a count of 10 shows as "10".
        Text(
          text = uiModel.likeCounter.count.toString(),
          color = Color(0xFF9A9A9A),
          modifier = Modifier.padding(vertical = spacingStandard)
        )
      }
    }

    // The divider is drawn even when the summary row and both buttons are hidden.
    Divider(
      Modifier.padding(end = spacingStandard),
      color = Color(0xFFE9E9E9),
      thickness = 0.5.dp
    )

    // Like comes before share. A hidden button is not composed, so it leaves no empty slot.
    Row {
      if (uiModel.likeButton.visible) {
        // A tap sends OnLike, and the button's appearance sends OnLikeShown. The drawable comes
        // from the model, so the model chooses which like icon to show.
        IconButton(
          modifier = Modifier
              .onShown(0) {
                uiModel.eventHandler.handle(OnLikeShown)
              },
          onClick = { uiModel.eventHandler.handle(OnLike) },
        ) {
          Image(
            painterResource(uiModel.likeButton.icon),
            contentDescription = "Like"
          )
        }
      }

      // Share depends on a plain boolean, not a visible field like the other elements, and its
      // icon is fixed.
      if (uiModel.showShareButton) {
        IconButton(
          modifier = Modifier
              .onShown(0) {
                uiModel.eventHandler.handle(OnShareShown)
              },
          onClick = { uiModel.eventHandler.handle(OnShare) },
        ) {
          Image(
            painterResource(R.drawable.ic_share_circle),
            contentDescription = "Share"
          )
        }
      }
    }
  }
}

@Composable
@Preview
fun SociallBarPreview() {
  // The preview uses the dark theme with every element visible and a handler that ignores events.
  AmionTheme(useDarkTheme = true) {
    SocialBar(
      uiModel = SocialBarUiModel.Data(
        likeCounter = SocialBarUiModel.Data.LikeCounter(true, 10),
        likeButton = SocialBarUiModel.Data.LikeButton(
          visible = true,
          icon = R.drawable.ic_reaction_like_circle_active
        ),
        showShareButton = true,
        eventHandler = EventHandler { }
      )
    )
  }
}
