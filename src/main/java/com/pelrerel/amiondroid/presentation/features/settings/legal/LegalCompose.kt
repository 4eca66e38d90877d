/*
 * Renders the legal settings screen. LegalScreen gets a presenter from Koin and asks it for a UI
 * model built from the navigator. It then shows the legal list for Data, a shimmer placeholder for
 * Loading, and nothing for any other state. Every tap, including the toolbar's, is sent as an
 * event to the model's events handler, so the presenter decides what each tap does.
 */
package com.pelrerel.amiondroid.presentation.features.settings.legal

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.listItemHeightStandard
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import org.koin.compose.koinInject

@Composable
@SettingsGraph
fun LegalScreen(navigator: DestinationsNavigator) {
    // The presenter is resolved from the Koin container instead of being passed in, so the caller
    // only supplies the navigator.
    val presenter: LegalPresenter = koinInject()

    // present runs each time this composable recomposes, with a new Params wrapping the same
    // navigator. Any model type other than Data or Loading falls to the else branch and draws
    // nothing.
    when (val uiModel = presenter.present(LegalPresenter.Params(navigator))) {
        is LegalUiModel.Data -> Legal(uiModel)
        is LegalUiModel.Loading -> ShimmerPlaceHolder()
        else -> Unit
    }
}

@Composable
fun Legal(uiModel: LegalUiModel.Data) {
    // The toolbar's click is sent as OnBack, so the presenter handles back navigation the same way
    // as the list rows.
    ContentScaffold(
        topBar = {
            AmionToolbar(
                title = stringResource(id = R.string.legal),
                onClick = { uiModel.events.handle(LegalUiModel.Data.Event.OnBack) }
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextBox(R.string.legal_privacy_policy) {
                    uiModel.events.handle(LegalUiModel.Data.Event.OnPrivacyPolicy)
                }

                TextBox(R.string.legal_terms_of_service) {
                    uiModel.events.handle(LegalUiModel.Data.Event.OnTermsOfService)
                }

                // The privacy and terms rows are always shown, but this row appears only when the
                // model's flag is true.
                if (uiModel.doNotSellMyInfo) {
                    TextBox(R.string.legal_do_not_sell_my_info) {
                        uiModel.events.handle(LegalUiModel.Data.Event.OnDoNotSellMyInfo)
                    }
                }
            }
        }
    )
}

/**
 * Each row is full width with the standard list height, and the whole box is clickable, not just
 * its text.
 */
@Composable
private fun TextBox(
    @StringRes stringResId: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(listItemHeightStandard)
            .clickable {
                onClick()
            }
    ) {
        // TextAlign.Center centres the text only within the Text's own width. Because the Text is
        // not told to fill the row, it wraps its content and sits at the box's default top-start
        // position.
        Text(
            text = stringResource(id = stringResId),
            modifier = Modifier.padding(spacingLarge),
            textAlign = TextAlign.Center,
            color = amionColors.current.textPrimary,
            style = typography.bodyLarge
        )
    }
}
