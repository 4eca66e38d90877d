/*
 * Shows the PRA screen. PRAScreen gets a PRAPresenter from Koin and asks it for a PRAUiModel,
 * passing the navigator and an analytics object from createAnalytics. It hands that model to PRA,
 * which draws the toolbar, the headline ad and a filler box below it. The model's only field,
 * headlineAd, is the only data that reaches the layout.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdContent
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@AuthenticatedNavGraph
@Destination
@Composable
fun PRAScreen(navigator: DestinationsNavigator) {
    val presenter = koinInject<PRAPresenter>()
    // The presenter's present is composable and runs during composition, so it is called again
    // each time this screen recomposes.
    val uiModel = presenter.present(PRAPresenter.Params(navigator, createAnalytics()))

    PRA(uiModel)
}

@Composable
private fun PRA(model: PRAUiModel) {
    Scaffold(
        topBar = {
            // The empty navigation icon hides the toolbar's default one
            AmionToolbar(
                title = stringResource(R.string.pra_title),
                navigationIcon = {}
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .background(amionColors.current.background)
        ) {
            HeadlineAdContent(model.headlineAd)
            // In the column, weight(1f) gives this row all of the height left under the headline
            // ad, so the ad keeps its own size.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The empty box only paints the rest of the screen with the background color and
                // holds no content.
                Box(
                    modifier = Modifier
                        .background(amionColors.current.background)
                        .fillMaxSize()
                )
            }
        }
    }
}
