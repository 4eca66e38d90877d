package com.pelrerel.amiondroid.presentation.features.settings.startofweek

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

/**
 * Presents the start-of-week choice; it needs no input, so Params is a single object.
 */
interface StartOfWeekSelectorPresenter : Presenter<StartOfWeekSelectorUiModel, StartOfWeekSelectorPresenter.Params> {
    /**
     * Callers pass this object itself to present; there is no instance to build.
     */
    data object Params
}
