/*
 * Renders the first-run login selection screen, choosing one of three layouts from the UI model a
 * presenter returns. The destination function resolves the presenter from Koin and passes it the
 * navigator and context. It then branches on the model's subtype: Loading shows a shimmer
 * placeholder, Welcome shows the account list with no back arrow plus the exit warning dialog, and
 * Switch shows the same list under a toolbar whose arrow pops the back stack. Both list layouts
 * send user actions to event handlers carried on the model and on each account, so the presenter
 * decides what adding or selecting a login does.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.BottomButtonColumn
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningDialog
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Registered in the authenticated navigation graph. present() runs in the composable body, so it
 * is called again on every recomposition of this function, and the model it returns alone decides
 * which branch is drawn.
 */
@AuthenticatedNavGraph
@Destination
@Composable
fun SelectLoginFtueScreen(
    navigator: DestinationsNavigator
) {
    val context = LocalContext.current
    // The presenter is resolved from the Koin container, so any host of this screen, such as a
    // preview or test, must run inside a Koin context that can supply SelectLoginFtuePresenter.
    val presenter = koinInject<SelectLoginFtuePresenter>()
    // The navigator is passed through to the presenter, so navigation can be triggered from there.
    // The composables below only render the model and forward events.
    val model = presenter.present(SelectLoginFtuePresenter.Params(navigator, context))
    // Any model subtype other than the three matched here falls into the empty else branch and
    // draws nothing at all.
    when (model) {
        is SelectLoginFtueUiModel.Loading -> { ShimmerPlaceHolder() }
        is SelectLoginFtueUiModel.Welcome -> {
            SelectLoginWelcomeContent(model)
            // The dialog is composed in the same branch as the welcome content, so it gets every
            // Welcome model update. The back handler in SelectLoginWelcomeContent acts only while
            // this warning model is the Hidden subtype.
            ExitWarningDialog(model.exitWarningUiModel)
        }
        is SelectLoginFtueUiModel.Switch -> { SelectLoginSwitchContent(model, navigator) }
        else -> {}
    }
}

/**
 * Layout for switching between existing logins. Unlike the welcome layout it has a titled toolbar,
 * and its back arrow calls popBackStack directly without going through the exit warning.
 */
@Composable
private fun SelectLoginSwitchContent(
    uiModel: SelectLoginFtueUiModel.Switch,
    navigator: DestinationsNavigator
) {
    ContentScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AmionToolbar(
                title = stringResource(R.string.login_select_switch),
                navigationIcon = {
                    IconButton(onClick = { navigator.popBackStack() }) {
                        // contentDescription is null, so accessibility services get no label for
                        // this back button.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) {
        // Tapping the bottom button raises OnAddNewLogin on the model instead of navigating here,
        // so the presenter owns where adding a login leads.
        BottomButtonColumn(
            buttonText = stringResource(R.string.login_select_add_schedule),
            onClick = { uiModel.events.handle(SelectLoginFtueUiModel.Event.OnAddNewLogin) }
        ) {
            CenteredColumn {
                Image(
                    painter = painterResource(R.drawable.dox_calendar_with_date_ill),
                    contentDescription = "Select schedule",
                    modifier = Modifier.padding(top = spacingExtraLarge)
                )
                // Start and end padding are each twice spacingExtraLarge, which makes the centered
                // title wrap narrower than the account list below it.
                Text(
                    text = stringResource(R.string.login_select_title),
                    color = AmionColors.current.onSurface,
                    style = Typography.headlineSmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        top = spacingLarge,
                        start = spacingExtraLarge.times(2),
                        end = spacingExtraLarge.times(2)
                    )
                )
                // Uses the same padding as the title so the two text blocks line up as one
                // centered block.
                Text(
                    text = stringResource(R.string.login_select_body),
                    color = AmionColors.current.onSurface,
                    style = Typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        top = spacingLarge,
                        start = spacingExtraLarge.times(2),
                        end = spacingExtraLarge.times(2)
                    )
                )
                Row {
                    // Accounts are listed in the order of uiModel.accounts. Each row is clickable
                    // only when account.enabled is true, so a disabled account is still drawn but
                    // ignores taps and raises no OnSelectLogin event.
                    LazyColumn {
                        items(
                            items = uiModel.accounts
                        ) { account ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable(
                                        enabled = account.enabled,
                                        onClick = {
                                            account.events.handle(SelectLoginFtueUiModel.Account.Event.OnSelectLogin)
                                        }
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The leading inset is a fixed 32 dp and the icon a fixed 24 dp
                                // square, independent of the spacing tokens used elsewhere in the
                                // row.
                                Icon(
                                    painter = painterResource(R.drawable.dox_schedule),
                                    contentDescription = "Schedule",
                                    modifier = Modifier.padding(start = 32.dp).size(24.dp),
                                    tint = AmionColors.current.onSurface
                                )
                                // The name is kept to one line and ends with an ellipsis, so a
                                // long account name never makes its row taller than the others.
                                Text(
                                    text = account.name,
                                    style = Typography.bodyLarge,
                                    color = if (account.enabled) {
                                        AmionColors.current.onSurface
                                    } else {
                                        AmionColors.current.onSurface
                                    },
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    modifier = Modifier.padding(
                                        horizontal = spacingLarge,
                                        vertical = spacingLarge
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * First-run layout. Its top bar is empty, so there is no on-screen back arrow and the system back
 * press goes to the BackHandler. If the exit warning is not the Hidden subtype, the safe cast
 * yields null and the press raises no event.
 */
@Composable
private fun SelectLoginWelcomeContent(
    uiModel: SelectLoginFtueUiModel.Welcome
) {
    // Back press asks the exit warning to check the configuration instead of leaving directly
    BackHandler {
        (uiModel.exitWarningUiModel as? ExitWarningUiModel.Hidden)
            ?.events
            ?.handle
            ?.invoke(ExitWarningUiModel.Hidden.Event.CheckConfiguration)
    }
    // The empty topBar lambda keeps the scaffold's structure the same as the switch layout while
    // leaving the toolbar area blank.
    ContentScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {}
    ) {
        // Raises the same OnAddNewLogin event as the switch layout, so both entry points share the
        // presenter's add-login handling.
        BottomButtonColumn(
            buttonText = stringResource(R.string.login_select_add_schedule),
            onClick = { uiModel.events.handle(SelectLoginFtueUiModel.Event.OnAddNewLogin) }
        ) {
            CenteredColumn {
                // Illustration and text match the switch layout exactly; only the surrounding
                // toolbar and back behaviour differ between the two flows.
                Image(
                    painter = painterResource(R.drawable.dox_calendar_with_date_ill),
                    contentDescription = "Select schedule",
                    modifier = Modifier.padding(top = spacingExtraLarge)
                )
                // The title uses twice spacingExtraLarge on each side to narrow its wrap width,
                // matching the switch layout.
                Text(
                    text = stringResource(R.string.login_select_title),
                    color = AmionColors.current.onSurface,
                    style = Typography.headlineSmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        top = spacingLarge,
                        start = spacingExtraLarge.times(2),
                        end = spacingExtraLarge.times(2)
                    )
                )
                // The body text shares the title's padding so both stay aligned in the centered
                // column.
                Text(
                    text = stringResource(R.string.login_select_body),
                    color = AmionColors.current.onSurface,
                    style = Typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        top = spacingLarge,
                        start = spacingExtraLarge.times(2),
                        end = spacingExtraLarge.times(2)
                    )
                )
                Row {
                    // Mirrors the switch layout's account list row for row, including the enabled
                    // gate on clicks and the per-account OnSelectLogin event.
                    LazyColumn {
                        items(
                            items = uiModel.accounts
                        ) { account ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable(
                                        enabled = account.enabled,
                                        onClick = {
                                            account.events.handle(SelectLoginFtueUiModel.Account.Event.OnSelectLogin)
                                        }
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Fixed 32 dp inset and 24 dp size, kept identical to the icon in
                                // the switch layout's rows.
                                Icon(
                                    painter = painterResource(R.drawable.dox_schedule),
                                    contentDescription = "Schedule",
                                    modifier = Modifier.padding(start = 32.dp).size(24.dp),
                                    tint = AmionColors.current.onSurface
                                )
                                // Single line with ellipsis overflow, so long names are truncated
                                // rather than wrapped, as in the switch layout.
                                Text(
                                    text = account.name,
                                    style = Typography.bodyLarge,
                                    color = if (account.enabled) {
                                        AmionColors.current.onSurface
                                    } else {
                                        AmionColors.current.onSurface
                                    },
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    modifier = Modifier.padding(
                                        horizontal = spacingLarge,
                                        vertical = spacingLarge
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
