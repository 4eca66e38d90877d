/*
 * Renders the first-run screen where the user enters a login name. A presenter resolved through
 * Koin is given the activity, navigator and analytics, and returns a ui model whose variant
 * selects a shimmer placeholder, the Welcome step or the Add step. Both steps share one content
 * body that keeps no state of its own: typing, clearing, pressing next and the screen being shown
 * each go back as events through the model's handler. The presenter therefore owns the input,
 * error and button state. System back on either step is routed to the exit warning model instead
 * of popping navigation.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.BottomButtonColumn
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningDialog
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.FtueGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@FtueGraph(start = true)
@Composable
fun AddNewLoginFtueScreen(
    navigator: DestinationsNavigator,
) {
    val presenter = koinInject<AddNewLoginFtuePresenter>()
    // Unchecked cast: the composition must be hosted in a context that is itself an Activity,
    // otherwise this throws ClassCastException before anything is drawn.
    val activity = LocalContext.current as Activity
    // present runs in the composable body, so it is called again on every recomposition of this
    // screen, each time with a new Params and a fresh createAnalytics() result.
    val uiModel =
        presenter.present(
            params =
                AddNewLoginFtuePresenter.Params(
                    activity = activity,
                    navigator = navigator,
                    analytics = createAnalytics(),
                ),
        )
    // Any model variant other than these three composes nothing, leaving the screen blank.
    when (uiModel) {
        is AddNewLoginFtueUiModel.Loading -> ShimmerPlaceHolder()
        is AddNewLoginFtueUiModel.Welcome -> {
            AddNewLoginWelcomeContent(
                uiModel = uiModel,
            )
        }
        is AddNewLoginFtueUiModel.Add -> {
            AddNewLoginAddContent(uiModel = uiModel, navigator = navigator)
        }
        else -> {}
    }
}

@Composable
private fun AddNewLoginWelcomeContent(uiModel: AddNewLoginFtueUiModel.Welcome) {
    // While enabled, this handler swallows system back so navigation never pops from here
    // directly. Only a Hidden warning model is acted on, asking it to check the configuration.
    // When the warning is in any other state, or Hidden has no handler, the press does nothing.
    BackHandler {
        (uiModel.exitWarningUiModel as? ExitWarningUiModel.Hidden)?.events?.handle?.invoke(
            ExitWarningUiModel.Hidden.Event.CheckConfiguration,
        )
    }
    ContentScaffold(
        topBar = {
            AmionToolbar(
                title = stringResource(R.string.login_ftue_welcome_title),
            )
        },
        content = {
            AddNewLoginContent(uiModel = uiModel.addNewLoginUiModel)
        },
    )

    // The dialog is composed on every recomposition and decides from the model whether it is
    // visible; the Add step composes it as well.
    ExitWarningDialog(
        uiModel = uiModel.exitWarningUiModel,
    )
}

@Composable
private fun AddNewLoginAddContent(
    uiModel: AddNewLoginFtueUiModel.Add,
    navigator: DestinationsNavigator,
) {
    // System back here goes through the same configuration check as on the Welcome step, but the
    // toolbar arrow below pops the back stack directly and skips that check.
    BackHandler {
        (uiModel.exitWarningUiModel as? ExitWarningUiModel.Hidden)?.events?.handle?.invoke(
            ExitWarningUiModel.Hidden.Event.CheckConfiguration,
        )
    }
    ContentScaffold(
        topBar = {
            AmionToolbar(
                title = stringResource(R.string.login_select_add_title),
                navigationIcon = {
                    IconButton(
                        onClick = {
                            navigator.popBackStack()
                        },
                    ) {
                        // A null description leaves the arrow unlabelled for accessibility
                        // services; the IconButton provides the only touch target.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        content = {
            AddNewLoginContent(uiModel = uiModel.addNewLoginUiModel)
        },
    )

    // Composed after the scaffold so that, when the model makes the warning visible, it is drawn
    // over the Add content.
    ExitWarningDialog(
        uiModel = uiModel.exitWarningUiModel,
    )
}

@Composable
private fun AddNewLoginContent(uiModel: AddNewLoginFtueUiModel.Data) {
    BottomButtonColumn(
        modifier =
            Modifier.onShown(0) {
                uiModel.eventHandler.handle(AddNewLoginFtueUiModel.Data.Event.OnTrackScreen)
            },
        buttonText = stringResource(R.string.next),
        enabled = uiModel.enableNext,
        onClick = {
            uiModel.eventHandler.handle(AddNewLoginFtueUiModel.Data.Event.OnTryLogin)
        },
    ) {
        CenteredColumn {
            Image(
                modifier =
                    Modifier.padding(
                        top = spacingExtraLarge,
                    ),
                painter = painterResource(R.drawable.dox_calendar_with_date_ill),
                contentDescription = stringResource(R.string.my_schedule_empty_day_title),
            )
            Text(
                text = stringResource(R.string.login_ftue_title),
                style = typography.headlineSmall,
                color = amionColors.current.onSurface,
                modifier = Modifier.padding(top = spacingLarge),
            )
            Text(
                text = stringResource(R.string.login_ftue_description),
                style = typography.bodyMedium,
                color = amionColors.current.onSurface,
                modifier = Modifier.padding(top = spacingLarge),
            )
            // Controlled field: onValueChange only emits an event, so a typed character appears
            // only once the presenter returns a model whose loginInput includes it. If the
            // presenter does not echo the text back, typing looks ignored.
            TextField(
                value = uiModel.loginInput,
                onValueChange = {
                    uiModel.eventHandler.handle(AddNewLoginFtueUiModel.Data.Event.OnLoginInputChange(it))
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = spacingLarge, end = 30.dp),
                label = {
                    Text(text = stringResource(R.string.login_select_add_hint))
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Person, contentDescription = null)
                },
                trailingIcon = {
                    if (uiModel.enabledClear) {
                        IconButton(
                            onClick = {
                                uiModel.eventHandler.handle(AddNewLoginFtueUiModel.Data.Event.OnClearInput)
                            },
                        ) {
                            Icon(
                                painterResource(
                                    if (uiModel.showError) R.drawable.dox_circle_exception else R.drawable.dox_ciricle_x,
                                ),
                                contentDescription = "Clear input",
                                tint =
                                    if (uiModel.showError.not()) {
                                        amionColors.current.onSurface
                                    } else {
                                        amionColors.current.error
                                    },
                            )
                        }
                    }
                },
                isError = uiModel.showError,
                singleLine = true,
            )
            // The message text is supplied entirely by the model and is laid out below the field
            // only while showError is true, so an errorText set without showError never appears.
            if (uiModel.showError) {
                Text(
                    text = uiModel.errorText,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                    style = typography.bodySmall,
                    color = amionColors.current.error,
                )
            }
        }
    }
}
