/*
 * Shows one message attachment full screen. The URI is loaded through a Koin-provided Coil
 * ImageLoader inside a centered column, and a tap anywhere on that column pops the screen off the
 * navigator's back stack. If the load fails, Coil's error slot replaces the image with a card
 * holding an illustration, an error message and a retry button. Retrying does not call the loader
 * again directly: it pops this destination and navigates to a new
 * FullScreenAttachmentScreenDestination with the same URI, so a fresh composition starts a fresh
 * request.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.shapeRadius
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.destinations.FullScreenAttachmentScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.MessagingGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.messaging.buttonBackground
import com.pelrerel.amiondroid.presentation.features.messaging.cardBackground
import com.pelrerel.amiondroid.presentation.features.messaging.errorText

/**
 * attachmentUri is used twice, as the Coil request model and as the navigation argument rebuilt on
 * retry, so the same string must work for both.
 */
@MessagingGraph
@Composable
fun FullScreenAttachmentScreen(navigator: DestinationsNavigator, attachmentUri: String) {
    // koinInject resolves the ImageLoader from the Koin graph, so requests here use whatever
    // configuration that loader was built with rather than a loader created on the spot.
    val loader = koinInject<ImageLoader>()

    // The click handler covers the whole fill-max-size column, so tapping the image, the blank
    // area or the error card closes the screen. Only the retry button, which handles its own
    // clicks, does something else.
    CenteredColumn(
        modifier = Modifier
            .fillMaxSize()
            .clickableNoIndication(onClick = { navigator.popBackStack() })
    ) {
        // Only the error slot is supplied, so while loading and on success the default content
        // draws the painter. contentDescription is null, so the image has no accessibility label.
        SubcomposeAsyncImage(
            model = attachmentUri,
            contentDescription = null,
            imageLoader = loader,
            error = {
                Column(
                    modifier = Modifier
                        .background(
                            color = amionColors.current.cardBackground,
                            shape = RoundedCornerShape(shapeRadius)
                        )
                        .padding(spacingLarge, spacingExtraLarge),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.dox_generic_error_ill),
                        contentDescription = "error",
                        modifier = Modifier
                            .padding(bottom = spacingLarge)
                    )
                    Text(
                        text = stringResource(id = R.string.message_error),
                        color = amionColors.current.errorText,
                        style = typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )

                    // Popping before navigating keeps the back stack at the same depth however
                    // many times the user retries. The zero bottom padding leaves only the
                    // column's own padding below the button.
                    Button(
                        onClick = {
                            // Reopen this screen to retry loading the attachment
                            navigator.popBackStack()
                            navigator.navigate(FullScreenAttachmentScreenDestination(attachmentUri))
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                spacingStandard,
                                spacingExtraLarge,
                                spacingStandard,
                                0.dp
                            ),
                        colors = ButtonDefaults.buttonColors().copy(containerColor = amionColors.current.buttonBackground),
                        content = {
                            Text(text = stringResource(R.string.try_again))
                        }
                    )
                }

            }
        )
    }
}
