/*
 * Shows a full-screen ad as a navigation destination. The public screen function gets a presenter
 * from Koin, which builds the UI model from the ad, the navigator and an analytics object. The
 * private composable draws that model and sends user actions back through the model's event
 * handler. While the ad is shown it sets transparent, light-style system bars, and when it leaves
 * composition it sets the status bar back to an automatic style. System back, the toolbar icon,
 * the toolbar click and the close button all send the same OnBackTapped event.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import androidx.compose.foundation.isSystemInDarkTheme
import com.pelrerel.amiondroid.presentation.compose.theme.lightColorPalette
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBar
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebView
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@Composable
private fun FullscreenAd(model: FullscreenAdUiModel) {
    // The cast needs the screen to be hosted in an AppCompatActivity and throws otherwise.
    val activity = LocalContext.current as AppCompatActivity
    // Takes over system back so that leaving goes through the event handler instead of popping the
    // screen directly.
    BackHandler { model.eventHandler.handle(FullscreenAdUiModel.Event.OnBackTapped) }
    // Keyed on the dark-theme flag, so a theme change runs this again and the light bar style is
    // applied once more.
    LaunchedEffect(isSystemInDarkTheme()) {
        activity.enableEdgeToEdge(
            SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
            SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
        )
    }
    // onDispose runs when the screen leaves composition and also whenever the dark-theme key
    // changes. Only the status bar switches to auto; the navigation bar stays light.
    DisposableEffect(isSystemInDarkTheme()) {
        onDispose {
            // Puts the status bar back to its default style when the ad is left
            activity.enableEdgeToEdge(
                SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
                SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
            )
        }
    }
    ContentScaffold(
        modifier = Modifier.fillMaxSize().background(Color.Transparent),
        topBar = {
            if (model.showToolbar) {
                // Reports OnBackShown when the toolbar is shown, so this event only fires while
                // showToolbar is true.
                AmionToolbar(
                    modifier = Modifier.onShown(0) { model.eventHandler.handle(FullscreenAdUiModel.Event.OnBackShown) },
                    backgroundColor = lightColorPalette.background,
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                model.eventHandler.handle(FullscreenAdUiModel.Event.OnBackTapped)
                            }
                        ) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    onClick = {
                        model.eventHandler.handle(FullscreenAdUiModel.Event.OnBackTapped)
                    })
            }
        },
        content = {
            Box(modifier = Modifier.background(Color.Transparent).weight(1F)) {
                // When the close button is shown, the strip takes the status-bar height, which
                // pushes the web view below the status bar.
                Column(modifier = Modifier.fillMaxSize()) {
                    if (model.showClose) {
                        // Colored strip behind the status bar
                        Spacer(modifier = Modifier
                            .background(Color(0xFF5090BA))
                            .fillMaxWidth()
                            .statusBarsPadding()
                        )
                    }
                    // The transparent background lets the scaffold's transparent background show
                    // through.
                    WebView(model.generalWebViewUiModel, Color.Transparent.toArgb(), Modifier.fillMaxSize())
                }

                // Drawn after the Column inside the Box, so the bar sits over the top of the web
                // view rather than pushing it down.
                if (model.showLoading) {
                    LinearProgressIndicator(progress = { model.loadingProgress }, modifier = Modifier.fillMaxWidth())
                }

                // Placed last in the Box so it is drawn above the web view. Its status-bar padding
                // keeps it below the system icons.
                if (model.showClose) {
                    IconButton(
                        onClick = { model.eventHandler.handle(FullscreenAdUiModel.Event.OnBackTapped) },
                        modifier = Modifier.statusBarsPadding()
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
            if (model.socialBarUiModel is SocialBarUiModel.Data) {
                // The type check above does not smart-cast this property, so the cast is written
                // out. The check already makes sure it holds.
                SocialBar(model.socialBarUiModel as SocialBarUiModel.Data)
            }

            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    )
}

@AuthenticatedNavGraph
@Composable
fun FullscreenAdScreen(navigator: DestinationsNavigator, ad: FullscreenAd) {
    // present runs during composition with a new analytics object each time, and its result
    // becomes the model that the private composable draws.
    FullscreenAd(
        koinInject<FullscreenAdPresenter>().present(
            FullscreenAdPresenter.Params(
                ad,
                navigator,
                createAnalytics()
            )
        )
    )
}
