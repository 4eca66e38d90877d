/*
 * Shows a settings screen that lists selectable colors, each as a row with a radio button drawn in
 * that color. ColorsScreen gets a presenter from Koin and hands it the navigator, an analytics
 * instance and the selected staff id and account user name. The presenter returns either a Loading
 * or a Data model. Loading shows a shimmer placeholder, and Data shows a toolbar above a
 * scrollable list of rows. Screen display, back taps and color taps are not handled here: each is
 * sent back as an event through the model's events.handle.
 */
package com.pelrerel.amiondroid.presentation.features.settings.colors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.settings.text

@SettingsGraph
@Destination
@Composable
fun ColorsScreen(
    navigator: DestinationsNavigator,
    selectedStaffId: Long,
    selectedAccountUserName: String,
) {
    val presenter = koinInject<ColorsPresenter>()
    // present runs on every recomposition with newly built Params, and the model it returns alone
    // decides which branch below renders.
    val uiModel = presenter.present(
        params =
        ColorsPresenter.Params(
            navigator = navigator,
            analytics = createAnalytics(),
            selectedStaffId = selectedStaffId,
            selectedAccountUserName = selectedAccountUserName,
        ),
    )
    // Any model that is neither Loading nor Data renders nothing.
    when (uiModel) {
        is ColorsUiModel.Loading -> ShimmerPlaceHolder()
        is ColorsUiModel.Data -> Colors(uiModel)
        else -> Unit
    }
}

@Composable
fun Colors(uiModel: ColorsUiModel.Data) {
    val scrollState = rememberScrollState()
    // Keying remember on uiModel keeps the same lambda across recompositions and replaces it only
    // when a new model arrives, so the tracking event always goes to the current model's handler.
    val onShown = remember(uiModel) {
        { uiModel.events.handle(ColorsUiModel.Data.Event.OnTrackScreen) }
    }
    // The screen-tracking event is sent through the onShown modifier on the outer column, so it
    // covers the toolbar and the list together.
    Column(modifier = Modifier.onShown(0, onShown)) {
        AmionToolbar(
            title = stringResource(R.string.settings_colors),
            navigationIcon = {
                IconButton(onClick = { uiModel.events.handle(ColorsUiModel.Data.Event.OnBack) }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        // Only this inner column scrolls, so the toolbar above stays in place while the list of
        // colors moves.
        Column(
            modifier = Modifier.verticalScroll(scrollState),
        ) {
            uiModel.colors.forEach { color ->
                ColorRow(color)
            }
        }
    }
}

@Composable
fun ColorRow(color: ColorsUiModel.Data.Color) {
    // The whole row and its radio button both send OnColorChanged, so a tap anywhere on the row
    // has the same effect as tapping the button itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { color.events.handle(ColorsUiModel.Data.Color.Event.OnColorChanged) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = color.name,
            modifier = Modifier.padding(start = spacingLarge),
            color = AmionColors.current.text,
            style = typography.bodyLarge,
        )
        // The selected and unselected tints are both set to the option's own color, so only the
        // filled dot shows which option is selected.
        RadioButton(
            selected = color.selected,
            onClick = { color.events.handle(ColorsUiModel.Data.Color.Event.OnColorChanged) },
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(color.color),
                unselectedColor = Color(color.color),
            ),
        )
    }
}
