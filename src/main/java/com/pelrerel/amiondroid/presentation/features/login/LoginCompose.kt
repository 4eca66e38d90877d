/*
 * Renders the login flow. A Koin-injected LoginPresenter turns analytics, the navigator and the
 * app-wide snackbar host into a LoginUiModel, and LoginCompose draws one of four layouts depending
 * on that model's subtype. The selector, web view and sign-in-as screens report taps and
 * impressions back through callbacks held by the model (events or eventHandler.handle), so state
 * and navigation stay with the presenter and these composables only draw. The web view case layers
 * a loading overlay over the page, and that overlay fades in or out depending on whether its model
 * is null.
 */
package com.pelrerel.amiondroid.presentation.features.login

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.LogoLoadingView
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerLogin
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.isThemeInDarkMode
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebView
import com.pelrerel.amiondroid.presentation.features.navigation.UnauthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * start = true makes this composable the entry destination of UnauthenticatedNavGraph, so it is
 * the first screen shown in that graph.
 */
@UnauthenticatedNavGraph(start = true)
@Composable
fun LoginCompose(navigator: DestinationsNavigator) {
    // The snackbar host comes from a composition local rather than being created here, so messages
    // the presenter shows go to the host that the rest of the app shares.
    val snackbarHostState = LocalAppSnackbarHostState.current
    // present is called on every recomposition with freshly built Params, and the model it returns
    // alone decides which branch of the when below is drawn.
    val presenter = koinInject<LoginPresenter>()
    val model = presenter.present(
        LoginPresenter.Params(
            createAnalytics(),
            navigator,
            snackbarHostState
        )
    )

    // Binding the subject to uiModel gives each branch a smart-cast name; any subtype not listed
    // falls to the else branch and draws nothing.
    when (val uiModel = model) {
        is LoginUiModel.Loading -> LoginLoading(uiModel)
        is LoginUiModel.Selector -> LoginSelector(uiModel)
        is LoginUiModel.Webview -> Box {
            // Box draws its children in order, so the loading overlay drawn next sits above the
            // page; when loadingUiModel is null the overlay stays composed but fades to fully
            // transparent.
            LoginWebview(uiModel.generalWebViewUiModel)
            LoginLoading(uiModel.loadingUiModel)
        }
        is LoginUiModel.SignInAs -> SignInAsScreen(uiModel)
        else -> Unit
    }
}

@Composable
private fun LoginLoading(uiModel: LoginUiModel?) {
    // Only the nullness of uiModel is read here. A non-null model animates alpha toward 1 and null
    // animates it toward 0, so switching from a model to null fades the shimmer out instead of
    // removing it at once.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (uiModel == null) 0f else 1f
    )
    // The background is plain black or white from the dark-mode check, not a palette color, so it
    // matches the web view's backdrop below.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .graphicsLayer {
                // Reading animatedAlpha inside the layer block defers the state read, so each
                // animation frame updates the layer without passing a new alpha as a parameter.
                alpha = animatedAlpha
            }
            .fillMaxSize()
            .background(
                color = if (isThemeInDarkMode()) Color.Black else Color.White,
                shape = RectangleShape
            )
    ) {
        ShimmerLogin()
    }
}

@Composable
private fun LoginSelector(uiModel: LoginUiModel.Selector) {
    val color = AmionColors.current.background
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color,
                shape = RectangleShape
            )
            .onShown(0) {
                uiModel.events(LoginUiModel.Selector.Event.OnTrackScreen)
            }
    ) {
        // The top band takes 45% of the column's height, for example 360dp of an 800dp screen.
        // Background is applied before statusBarsPadding, so the surface color also fills the area
        // behind the status bar while the content stays below it.
        Row(
            modifier = Modifier
                .fillMaxHeight(0.45f)
                .background(
                    color = AmionColors.current.surface,
                    shape = RectangleShape
                )
                .statusBarsPadding()
        ) {
            // Bottom arrangement pushes the logo row and the illustration to the lower edge of the
            // 45% band, next to the sign-in section.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = spacingExtraLarge)
                ) {
                    CenteredColumn(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(bottom = spacingStandard)
                    ) {
                        // Invisible tap target that unlocks the debug drawer
                        Box(
                            modifier = Modifier
                                .size(30.dp, 30.dp)
                                .background(
                                    color = Color.Transparent,
                                    shape = RectangleShape
                                )
                                .clickableNoIndication {
                                    // Each tap forwards one event; this box keeps no count of its
                                    // own.
                                    uiModel.events(LoginUiModel.Selector.Event.DebugDrawerUnlockTap)
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_amion_logo_wide),
                            contentDescription = stringResource(id = R.string.login_logo_description)
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.illo),
                        contentDescription = stringResource(id = R.string.login_logo_description)
                    )
                }
            }
        }
        // The remaining height below the 45% band holds the sign-in actions; navigationBarsPadding
        // keeps them above the navigation bar.
        Row(
            modifier = Modifier.navigationBarsPadding()
        ) {
            // SpaceEvenly spreads the button group and the support link evenly through the
            // remaining space.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CenteredColumn {
                    Text(
                        text = stringResource(id = R.string.login_sign_in_title),
                        color = AmionColors.current.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(id = R.string.login_sign_in_description),
                        color = AmionColors.current.onSurface,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(
                            start = spacingExtraLarge,
                            top = spacingStandard,
                            end = spacingExtraLarge,
                            bottom = spacingLarge
                        )
                    )
                    // Each action sends two separate events: one when it is shown, through
                    // onShown, and one when it is clicked, so the presenter can tell impressions
                    // from clicks for sign-in, register and support.
                    Button(
                        modifier = Modifier
                            .onShown(0) {
                                uiModel.events(LoginUiModel.Selector.Event.OnLoginShown)
                            },
                        onClick = {
                            uiModel.events(LoginUiModel.Selector.Event.OnLoginClicked)
                        }
                    ) {
                        Text(
                            text = stringResource(id = R.string.login_sign_in),
                            color = AmionColors.current.onSurface
                        )
                    }
                    OutlinedButton(
                        modifier = Modifier
                            .onShown(0) {
                                uiModel.events(LoginUiModel.Selector.Event.OnRegisterShown)
                            },
                        onClick = {
                            uiModel.events(LoginUiModel.Selector.Event.OnRegisterClicked)
                        }
                    ) {
                        Text(
                            text = stringResource(id = R.string.login_register),
                            color = AmionColors.current.onSurface
                        )
                    }
                }
                TextButton(
                    modifier = Modifier
                        .padding(top = spacingExtraLarge)
                        .onShown(0) {
                            uiModel.events(LoginUiModel.Selector.Event.OnSupportAndFeedbackShown)
                        },
                    onClick = {
                        uiModel.events(LoginUiModel.Selector.Event.OnSupportAndFeedbackClicked)
                    }
                ) {
                    Text(
                        text = stringResource(id = R.string.login_support_and_feedback)
                    )
                }
            }
        }
    }
}

@Composable
private fun LoginWebview(uiModel: GeneralWebViewUiModel) {
    // The color is computed once and used both for the surrounding Box and as an argument to
    // WebView, so both use the same value.
    val background = if (isThemeInDarkMode()) Color.Black else Color.White
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = background,
                shape = RectangleShape
            )
    ) {
        // statusBarsPadding is applied only to the web view, so the Box's background fills the
        // area behind the status bar while the page starts below it.
        WebView(
            uiModel,
            background.value.toInt(),
            Modifier.statusBarsPadding()
        )
    }
}

@SuppressLint("ResourceAsColor")
@Composable
private fun SignInAsScreen(uiModel: LoginUiModel.SignInAs) {
    // The Coil ImageLoader is injected from Koin and passed to AsyncImage, so the profile picture
    // loads through the app's shared loader rather than a default one.
    val imageLoader = koinInject<ImageLoader>()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                shape = RectangleShape,
                color = AmionColors.current.background
            )
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_amion_logo_wide),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(80.dp))
        // While profileImage loads, an 80dp circle filled with the theme's shimmer color holds its
        // place, and the loaded image is clipped to the same circle.
        AsyncImage(
            model = uiModel.profileImage,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape),
            placeholder = ColorPainter(AmionColors.current.shimmer)
        )
        Spacer(modifier = Modifier.height(spacingLarge))
        Text(
            text = uiModel.name,
            color = AmionColors.current.onSurface,
            style = Typography.titleMedium
        )
        Text(
            text = uiModel.email,
            color = AmionColors.current.onSurface,
            style = Typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(48.dp))
        // Both actions go to the model's eventHandler rather than navigating here, so the
        // presenter decides what signing in as this user or choosing "not me" does.
        Button(
            onClick = {
                uiModel.eventHandler.handle(LoginUiModel.SignInAs.Event.OnSignInAsClicked)
            }
        ) {
            // buttonText is uppercased at draw time. Kotlin's uppercase() uses the invariant
            // locale, so the result does not depend on the device language.
            Text(
                text = uiModel.buttonText.uppercase()
            )
        }
        TextButton(
            onClick = {
                uiModel.eventHandler.handle(LoginUiModel.SignInAs.Event.OnNotMeClicked)
            }
        ) {
            Text(
                text = stringResource(id = R.string.not_me_button).uppercase(),
                color = AmionColors.current.onSurface
            )
        }
    }
    // Only whether loadingUiModel is null matters here; its contents are not read. The loading
    // view is emitted after the Column rather than inside it, so its placement depends on the
    // layout that hosts LoginCompose.
    if (uiModel.loadingUiModel != null) {
        LogoLoadingView(true)
    }
}
