/*
 * Declares the presenter that builds a ForceUpdateUiModel without any input parameters.
 */
package com.pelrerel.amiondroid.presentation.features.update.force

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

interface ForceUpdatePresenter : Presenter<ForceUpdateUiModel, Unit>
