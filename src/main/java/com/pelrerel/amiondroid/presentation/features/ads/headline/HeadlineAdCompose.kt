/*
 * Draws the headline ad from its UI model and animates between the empty, loading and filled
 * states. Only the filled state draws the ad. That state reports back through the model's own
 * event handler when the ad is shown and on each touch-down.
 */
package com.pelrerel.amiondroid.presentation.features.ads.headline

import android.view.MotionEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.features.ads.HeadlineAd

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HeadlineAdContent(
    uiModel: HeadlineAdUiModel,
) {
    // The target is the whole data class, so any change in its values starts a transition, not
    // only a switch between states.
    AnimatedContent(targetState = uiModel, label = "Message Headline Ad") {
        when (it) {
            is HeadlineAdUiModel.Nothing -> {
                // Nothing and Loading both draw an empty box that takes no height, so the content
                // below keeps the screen until the ad arrives.
                Box(Modifier)
            }

            is HeadlineAdUiModel.Loading -> {
                Box(Modifier)
            }

            is HeadlineAdUiModel.Data -> {
                // The animated state is used here, not the outer model
                with(it) {
                    HeadlineAd(
                        headlineContent = headlineAdContent,
                        sponsoredText = headlineSponsoredText,
                        modifier =
                            Modifier
                                .onShown(0) {
                                    eventHandler.handle(HeadlineAdUiModel.Data.Event.OnHeadlineAdShown)
                                }
                                .pointerInteropFilter { event ->
                                    if (event.action == MotionEvent.ACTION_DOWN) {
                                        // Only ACTION_DOWN counts, so one gesture raises one tap
                                        // event even though the moves and the lift also pass
                                        // through here.
                                        eventHandler.handle(HeadlineAdUiModel.Data.Event.OnHeadlineAdTapped)
                                    }
                                    // Returning true consumes every pointer event, so the ad's
                                    // children never receive touches.
                                    true
                                }
                    )
                }
            }
        }
    }
}
