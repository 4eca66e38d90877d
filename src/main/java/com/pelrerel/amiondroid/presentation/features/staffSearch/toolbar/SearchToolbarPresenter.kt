/*
 * Declares the toolbar presenter contract, which turns Params into a SearchToolbarUiModel during
 * composition.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface SearchToolbarPresenter : Presenter<SearchToolbarUiModel, SearchToolbarPresenter.Params> {
    /**
     * The navigator serves back navigation, the title shows in default mode, and the hint shows in
     * search mode.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val title: String,
        val hint: String
    )
}
