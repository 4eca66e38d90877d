/*
 * Declares the presenter contract that turns a Context and a route title into a
 * FeatureLockUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import android.content.Context
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

interface FeatureLockPresenter : Presenter<FeatureLockUiModel, FeatureLockPresenter.Params> {

    data class Params(val context: Context, val routeTitle: String)
}
