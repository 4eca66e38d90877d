/*
 * Shows a settings dialog where the user chooses between following the system dark mode and a
 * fixed light or dark appearance. The public entry resolves a presenter through Koin, passes it
 * the navigator and the two starting flags, and renders the model it returns. Every user action
 * from the buttons, the switch, the device images and the radio buttons is sent back as an event
 * to the model's event handler. The composables keep no selection of their own, so what is shown
 * always follows the current model. The light/dark picker appears only while the follow-system
 * switch is off.
 */
package com.pelrerel.amiondroid.presentation.features.settings.darkmode

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.settings.onSurfacePrimary
import com.pelrerel.amiondroid.presentation.features.settings.onSurfaceSecondary

/**
 * Destination in the settings navigation graph. The two Boolean arguments go unchanged into the
 * presenter's Params, and everything displayed afterwards comes from the model the presenter
 * returns.
 */
@SettingsGraph
@Composable
fun DarkModeDialog(navigator: DestinationsNavigator, followSystemDarkMode: Boolean, initialUserDarkMode: Boolean) {
    // Resolved from the Koin container rather than passed in, so callers only supply the
    // navigation arguments.
    val presenter: DarkModePresenter = koinInject()
    // present is called during composition, so the model is read again each time this function
    // recomposes.
    val model = presenter.present(
        DarkModePresenter.Params(navigator, followSystemDarkMode, initialUserDarkMode)
    )
    DarkModeDialogContent(model)
}

/**
 * Takes only the model, so the preview can render it without a presenter, Koin or a navigator.
 */
@Composable
private fun DarkModeDialogContent(model: DarkModeUiModel) {
    // The light/dark device choice is only shown when the system setting is not followed
    val expanded by remember(model) {
        // Keyed on the model, so a new model instance rebuilds the derived value. For example,
        // followSystemDarkMode true gives expanded false and hides the picker.
        derivedStateOf { !model.followSystemDarkMode }
    }
    // Targets 1 when expanded and 0 otherwise. The picker row reads this animating value, so it
    // fades in after it appears.
    val animatedAlpha by animateFloatAsState(if (expanded) 1F else 0F)
    // The Cancel and OK buttons only send OnCancel and OnConfirm. Closing the dialog or keeping
    // the choice happens wherever the event handler processes those events.
    AlertDialogScaffold(
        buttons = {
            TextButton(onClick = { model.eventHandler.handle(DarkModeUiModel.Event.OnCancel) }) {
                Text(text = stringResource(id = R.string.standard_cancel))
            }
            TextButton(onClick = { model.eventHandler.handle(DarkModeUiModel.Event.OnConfirm) }) {
                Text(text = stringResource(id = R.string.standard_ok))
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(horizontal = spacingExtraLarge)
            ) {
                // The moon illustration is centred by giving the row the full width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.dox_moon_ill),
                        contentDescription = "dark mode"
                    )
                }
                // Centred headline above the explanatory subheader. Its top padding spaces it from
                // the image.
                Text(
                    text = stringResource(id = R.string.settings_dark_mode_dark_header),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingLarge),
                    color = AmionColors.current.onSurfacePrimary,
                    textAlign = TextAlign.Center,
                    style = Typography.headlineSmall
                )
                Text(
                    text = stringResource(id = R.string.settings_dark_mode_dark_subheader),
                    modifier = Modifier.padding(top = spacingLarge, bottom = spacingExtraLarge),
                    color = AmionColors.current.onSurfaceSecondary,
                    style = Typography.bodyMedium
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingStandard)
                ) {
                    // weight(1F) gives the title and description all the width the switch leaves
                    // free, so long text wraps instead of pushing the 50 dp switch out of the row.
                    Column(
                        modifier = Modifier
                            .padding(end = spacingLarge)
                            .weight(1F),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.settings_dark_mode_dark_title),
                            style = Typography.bodyLarge
                        )
                        Text(
                            text = stringResource(id = R.string.settings_dark_mode_dark_description),
                            color = AmionColors.current.onSurfaceSecondary,
                            style = Typography.bodyMedium
                        )
                    }
                    // checked comes straight from the model, and onCheckedChange only forwards the
                    // requested value. The switch therefore moves only when a new model arrives
                    // with the changed flag.
                    Switch(
                        checked = model.followSystemDarkMode,
                        onCheckedChange = {
                            model.eventHandler.handle(DarkModeUiModel.Event.OnToggleFollowSystemDarkMode(it))
                        },
                        modifier = Modifier.width(50.dp)
                    )
                }
                // Adding or removing this row changes the column height, and the column's
                // animateContentSize animates that change.
                if (expanded) {
                    Row(
                        modifier = Modifier
                            .alpha(animatedAlpha)
                            .padding(top = spacingStandard)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The light device image and the radio button below it both send
                            // OnToggleUserSettingDarkMode(false), so tapping either one selects
                            // light.
                            Image(
                                painter = painterResource(id = R.drawable.ic_light_device),
                                contentDescription = "light device",
                                modifier = Modifier
                                    .size(116.dp, 98.dp)
                                    .clickableNoIndication {
                                        model.eventHandler.handle(DarkModeUiModel.Event.OnToggleUserSettingDarkMode(false))
                                    }
                            )
                            // Selected when the user dark setting is off. It is the exact opposite
                            // of the dark radio button, so exactly one of the two is selected.
                            RadioButton(
                                selected = !model.userSettingDarkModelEnabled,
                                onClick = {
                                    model.eventHandler.handle(DarkModeUiModel.Event.OnToggleUserSettingDarkMode(false))
                                }
                            )
                        }
                        // This is the dark counterpart of the column above. Its image and radio
                        // button both send true.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_dark_device),
                                contentDescription = "dark device",
                                modifier = Modifier
                                    .size(116.dp, 98.dp)
                                    .clickableNoIndication {
                                        model.eventHandler.handle(DarkModeUiModel.Event.OnToggleUserSettingDarkMode(true))
                                    }
                            )
                            // Selected when userSettingDarkModelEnabled is true. The user dark
                            // setting is only shown and changed here while the system setting is
                            // not followed.
                            RadioButton(
                                selected = model.userSettingDarkModelEnabled,
                                onClick = {
                                    model.eventHandler.handle(DarkModeUiModel.Event.OnToggleUserSettingDarkMode(true))
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Renders the content with the fixed DarkModeUiModel.Preview model, which needs no presenter, Koin
 * or navigator.
 */
@Preview
@Composable
fun DarkModeDialogPreview() {
    AmionTheme(true) {
        DarkModeDialogContent(DarkModeUiModel.Preview)
    }
}
