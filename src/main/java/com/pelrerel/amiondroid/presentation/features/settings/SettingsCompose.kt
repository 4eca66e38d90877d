/*
 * Builds the settings screen in Jetpack Compose. SettingsScreen takes a SettingsPresenter from
 * Koin, hands it the navigator, snackbar host, analytics and clipboard through Params, and
 * branches on the returned model: Data draws Settings, Loading draws a shimmer, and any other
 * model draws nothing. Settings lays out the profile, the accounts, customization and community
 * sections, the help rows and sign-out in one scrolling column. Every tap becomes an event passed
 * to uiModel.events.handle, so these composables keep no state beyond scroll positions.
 * SettingsHeader, SettingsRow and SettingsRowWithSwitch are reusable rows, and the switch row only
 * reports changes and never stores them.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalClipboardManager
import coil.ImageLoader
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.ComposeClipboardProvider
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnAppInfo
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnBack
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnClearCache
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnContactUs
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnFaqHelp
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnLegal
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnScreenShown
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnSignOut
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Loading
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsView
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySection
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSection
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Settings(uiModel: SettingsUiModel.Data) {
    // The ImageLoader comes from Koin and is passed down so that AvatarView can load the user's
    // picture.
    val imageLoader = koinInject<ImageLoader>()
    val scrollState = rememberScrollState()
    // With enterAlwaysScrollBehavior the toolbar collapses as content scrolls up and returns on
    // any scroll down. It only reacts because the same behavior goes to AmionToolbar and its
    // nestedScrollConnection is attached to the scaffold below; drop either one and the toolbar
    // stays fixed.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val backGroundColor = amionColors.current.screenBackground

    // The onShown modifier is where OnScreenShown is sent, so the screen-shown event depends on
    // when that modifier fires, not on composition.
    ContentScaffold(
        modifier = Modifier
            .background(backGroundColor)
            .onShown(0, onShown = { uiModel.events.handle(OnScreenShown) })
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            AmionToolbar(
                title = stringResource(R.string.settings),
                scrollBehavior = topAppBarScrollBehavior,
                onClick = { uiModel.events.handle(OnBack) }
            )
        }
    ) {
        // The column scrolls with a remembered ScrollState, so its position survives
        // recomposition. It is not lazy, so every row here is composed at once.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
        ) {
            // Profile
            Row(
                modifier = Modifier.padding(spacingLarge),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is fixed at 32dp, while the initials use the largeAvatarInitials text
                // size.
                AvatarView(
                    size = 32.dp,
                    fontSize = largeAvatarInitials,
                    avatarUiModel = uiModel.userAvatar,
                    imageLoader = imageLoader
                )
                Text(
                    text = uiModel.userLabel,
                    color = amionColors.current.textPrimary,
                    style = typography.bodyLarge,
                    modifier = Modifier.padding(start = spacingStandard)
                )
            }
            // Accounts, customization and community each read their own sub-model from uiModel and
            // handle their own events.
            AccountsView(uiModel.accountsUiModel)
            SettingsHeader(stringResource(id = R.string.settings_customization))
            CustomizationSection(uiModel.customizationSection)
            SettingsHeader(stringResource(R.string.settings_community_header))
            CommunitySection(uiModel.communitySection)

            SettingsHeader(stringResource(id = R.string.settings_faq))
            SettingsRow(
                painterResource(id = R.drawable.dox_envelope),
                stringResource(id = R.string.settings_contact),
                onClicked = { uiModel.events.handle(OnContactUs) })
            SettingsRow(
                painterResource(id = R.drawable.dox_help),
                stringResource(id = R.string.settings_help_center),
                onClicked = { uiModel.events.handle(OnFaqHelp) }
            )
            SettingsRow(
                painterResource(id = R.drawable.dox_book),
                stringResource(id = R.string.settings_legal),
                onClicked = { uiModel.events.handle(OnLegal) }
            )
            // This row is the only one in the help group with a sublabel, so it is drawn taller
            // than the three rows above it.
            SettingsRow(
                painterResource(id = R.drawable.dox_soap),
                stringResource(id = R.string.settings_clear_cache_header),
                sublabel = stringResource(id = R.string.settings_clear_cache_description),
                onClicked = { uiModel.events.handle(OnClearCache) }
            )
            Divider()
            // The sublabel joins the localized version word, a space and uiModel.versionString.
            // For example, a versionString of "5.2" is shown as the version text followed by "
            // 5.2".
            SettingsRow(
                painterResource(id = R.drawable.dox_info),
                stringResource(id = R.string.settings_amion_version),
                sublabel = stringResource(id = R.string.version) + " " + uiModel.versionString,
                onClicked = { uiModel.events.handle(OnAppInfo) }
            )
            // Sign-out is built by hand rather than with SettingsRow, so it has no icon. Its fixed
            // 56dp start inset takes the icon's place, and it will not follow changes to
            // spacingLarge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { uiModel.events.handle(OnSignOut) }) {
                Text(
                    text = stringResource(id = R.string.setting_sign_out),
                    color = amionColors.current.textPrimary,
                    modifier = Modifier.padding(
                        start = 56.dp,
                        top = spacingStandard,
                        bottom = spacingStandard
                    )
                )
            }
            // The empty Row only adds bottom space equal to the navigation bar inset, so the last
            // row can scroll clear of the system bar.
            Row(modifier = Modifier.navigationBarsPadding()) {
            }
        }
    }
}

@Composable
fun SettingsHeader(header: String) {
    // Headers fill the width on headerBackground, which sets them apart from the screen background
    // behind the rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(amionColors.current.headerBackground)
    ) {
        Text(
            text = header,
            color = amionColors.current.textPrimary,
            style = typography.titleSmall,
            modifier = Modifier.padding(
                horizontal = spacingLarge,
                vertical = 14.dp
            )
        )
    }
}

@Preview(widthDp = 300)
@Composable
fun SettingsHeaderPreview() {
    SettingsHeader(header = "Schedules")
}

/**
 * Draws a tappable icon-and-label row. sublabel defaults to "", and both null and empty skip the
 * second line, so a caller can pass either one to get a single-line row.
 */
@Composable
fun SettingsRow(
    icon: Painter,
    label: String,
    sublabel: String? = "",
    onClicked: () -> Unit
) {
    // clickable comes before padding in the chain, so the touch and ripple area includes the
    // padding. There is no end padding, because the weighted Column fills the rest of the width.
    Row(
        modifier = Modifier
            .clickable(onClick = onClicked)
            .fillMaxWidth()
            .padding(start = spacingLarge, top = spacingLarge, bottom = spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reuses label as its content description.
        Icon(
            painter = icon,
            contentDescription = label,
            modifier = Modifier
                .size(24.dp),
            tint = amionColors.current.iconTint
        )
        // weight(1f) gives the text all the width left after the icon, so long labels wrap inside
        // the row instead of overflowing it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacingLarge),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = label, color = amionColors.current.textPrimary, style = typography.bodyLarge)
            if (!sublabel.isNullOrEmpty()) {
                Text(text = sublabel, color = amionColors.current.textSecondary, style = typography.bodyMedium)
            }
        }
    }
}

/**
 * Draws a row with a switch, where the checked state belongs to the caller.
 */
@Composable
fun SettingsRowWithSwitch(
    icon: Painter,
    label: String,
    checked: Boolean,
    sublabel: String? = "",
    onChecked: (Boolean) -> Unit
) {
    // A tap anywhere on the row reports the opposite of checked. For example, with checked = true
    // a tap calls onChecked(false). The row never flips itself, so the switch only moves when the
    // caller recomposes with the new value.
    Row(
        modifier = Modifier
            .clickable {
                onChecked.invoke(!checked)
            }
            .fillMaxWidth()
            .padding(
                start = spacingLarge,
                top = spacingStandard,
                bottom = spacingStandard
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and text sit in a weighted inner Row, so they wrap before they can push the
        // Switch off the edge. The end padding keeps a gap in front of the switch.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = spacingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon is sized by spacingExtraLarge, unlike the fixed 24dp icon in SettingsRow.
            Icon(
                painter = icon,
                contentDescription = label,
                modifier = Modifier
                    .size(spacingExtraLarge),
                tint = amionColors.current.iconTint
            )
            Column(
                modifier = Modifier
                    .padding(start = spacingLarge),
                verticalArrangement = Arrangement.Center
            ) {
                Text(text = label, color = amionColors.current.textPrimary, style = typography.bodyLarge)
                if (!sublabel.isNullOrEmpty()) {
                    Text(text = sublabel, color = amionColors.current.textSecondary, style = typography.bodyMedium)
                }
            }
        }
        // The Switch calls the same onChecked directly, so a tap on the row and a tap on the
        // switch reach the caller the same way.
        Switch(
            checked = checked,
            onCheckedChange = onChecked,
            modifier = Modifier
                .padding(end = spacingLarge)
                .height(50.dp)
        )
    }
}

@Preview(widthDp = 300)
@Composable
fun SettingsRowWithSwitchPreview() {
    // The preview wraps the row in screenBackground so that it shows the real screen colour behind
    // it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(amionColors.current.screenBackground)) {
        SettingsRowWithSwitch(
            icon = painterResource(id = R.drawable.dox_moon),
            label = stringResource(id = R.string.settings_second_overnight_shift),
            checked = true,
            sublabel = stringResource(id = R.string.settings_second_overnight_shift_description),
            onChecked = {}
        )
    }
}

/**
 * Marked as the start destination of SettingsGraph. The injected DestinationsNavigator is passed
 * on to the presenter, which is where navigation happens.
 */
@SettingsGraph(start = true)
@Composable
fun SettingsScreen(
    navigator: DestinationsNavigator
) {
    // The platform ClipboardManager is wrapped in ComposeClipboardProvider before it goes into
    // Params.
    val clipboard = ComposeClipboardProvider(LocalClipboardManager.current)
    val snackBar = LocalAppSnackbarHostState.current
    val settingsPresenter = koinInject<SettingsPresenter>()
    // present runs on every recomposition with new Params, so any state that must survive belongs
    // inside the presenter.
    val uiModel = settingsPresenter.present(
        SettingsPresenter.Params(
            navigator = navigator,
            appSnackbarHostState = snackBar,
            analytics = createAnalytics(),
            clipboard = clipboard
        )
    )

    // Data and Loading are the only models handled, and any other SettingsUiModel leaves the
    // screen empty.
    when (uiModel) {
        is Data -> {
            Settings(uiModel = uiModel)
        }

        is Loading -> {
            ShimmerPlaceHolder()
        }

        else -> { }
    }
}
