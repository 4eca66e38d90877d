/*
 * Presenter contract for explainer dialogs, parameterized by the current route string.
 */
package com.pelrerel.amiondroid.presentation.features.explainer

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

interface ExplainerFtueWrapperPresenter: Presenter<ExplainerFtueUiModel, ExplainerFtueWrapperPresenter.Params> {

    data class Params(val routeTitle: String)
}
