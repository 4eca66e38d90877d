/*
 * Defines present(), a composable that maps input parameters to a UiModel.
 */
package com.pelrerel.amiondroid.presentation.compose.bases

import androidx.compose.runtime.Composable

interface Presenter<Model : UiModel, in Params> {
    /*
    * Presenter Composable function.
    */
    @Composable fun present(params: Params): Model
}
