package com.pelrerel.amiondroid.presentation

import android.content.Context
import androidx.navigation.NavHostController
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.StableIntent

/**
 * One presenter drives the app shell. Params gives it the host's navigator, launch intent and
 * snackbar host.
 */
interface AmionAppPresenter : Presenter<AmionAppUiModel, AmionAppPresenter.Params> {
    /**
     * The context is the host activity's, so window flags can be set from it.
     */
    data class Params(
        val navigator: NavHostController,
        val context: Context,
        val intent: StableIntent,
        val appSnackbarHostState: AppSnackbarHostState,
    )
}
