/*
 * Shows a full-screen error page whose layout depends on the kind of error. ErrorScreen gets an
 * ErrorPresenter from Koin and passes it the navigator, the error type and an optional throwable.
 * It then renders the ErrorUiModel that comes back. ErrorView picks the layout by the model's
 * subtype: a generic page with an image, message and retry button, or a no-network page that adds
 * a description line. Both layouts send user actions and appearance back as Events through the
 * model's eventHandler, so the effect of retrying is decided outside these views.
 */
package com.pelrerel.amiondroid.presentation.features.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@Composable
@RootNavGraph
fun ErrorScreen(
    destinationsNavigator: DestinationsNavigator,
    type: ErrorType,
    throwable: Throwable? = null,
) {
    // Resolved from the Koin container, so a matching ErrorPresenter binding must be registered or
    // this call fails at runtime.
    val presenter = koinInject<ErrorPresenter>()
    // present is called on every recomposition of ErrorScreen with newly built Params; throwable
    // stays null when the caller omits it.
    val uiModel = presenter.present(ErrorPresenter.Params(destinationsNavigator, type, throwable))
    ErrorView(uiModel)
}

@Composable
fun ErrorView(uiModel: ErrorUiModel) {
    // Only these two subtypes get a layout; a model of any other subtype would render nothing.
    when (uiModel) {
        is ErrorUiModel.NoNetwork -> NoNetworkError(uiModel = uiModel)
        is ErrorUiModel.GenericError -> GenericError(uiModel = uiModel)
    }
}

@Composable
@Suppress("FunctionName")
private fun GenericError(uiModel: ErrorUiModel.GenericError) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(amionColors.current.background)
            .onShown(0) { uiModel.eventHandler.handle(ErrorUiModel.Event.OnShown) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(
            painter = painterResource(id = R.drawable.dox_generic_error_ill),
            contentDescription = "Error",
            modifier = Modifier.padding(bottom = spacingLarge)
        )

        Text(
            text = stringResource(R.string.generic_error_message),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = amionColors.current.onSurface,
            style = typography.headlineSmall,
        )

        Button(
            modifier = Modifier
                .padding(start = 64.dp, top = spacingExtraLarge, end = 64.dp)
                .fillMaxWidth(),
            onClick = { uiModel.eventHandler.handle(ErrorUiModel.Event.Retry) },
        ) {
            Text(
                text = stringResource(R.string.retry),
                style = typography.headlineSmall,
            )
        }
    }
}

@Composable
@Suppress("FunctionName")
fun NoNetworkError(uiModel: ErrorUiModel.NoNetwork) {
    // While this layout is composed, the system back press is intercepted and handled as Retry
    // rather than leaving the screen; GenericError has no such handler and keeps default back
    // behaviour.
    BackHandler { uiModel.eventHandler.handle(ErrorUiModel.Event.Retry) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(amionColors.current.background)
            .onShown(0) { uiModel.eventHandler.handle(ErrorUiModel.Event.OnShown) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(
            painter = painterResource(id = R.drawable.dox_no_internet_ill),
            contentDescription = "no internet",
            modifier = Modifier.padding(bottom = spacingLarge)
        )

        Text(
            text = stringResource(R.string.error_no_internet),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = amionColors.current.onSurface,
            style = typography.headlineSmall,
        )

        // This description line is what sets this layout apart from GenericError; spacingStandard
        // separates it from the headline above.
        Text(
            text = stringResource(R.string.error_no_internet_description),
            modifier = Modifier
                .padding(start = 32.dp, top = spacingStandard, end = 32.dp),
            color = amionColors.current.onSurface,
            style = typography.bodyLarge
        )

        Button(
            modifier = Modifier
                .padding(start = 64.dp, top = spacingExtraLarge, end = 64.dp)
                .fillMaxWidth(),
            onClick = { uiModel.eventHandler.handle(ErrorUiModel.Event.Retry) },
        ) {
            Text(
                text = stringResource(R.string.retry),
                style = typography.headlineSmall,
            )
        }
    }
}
