/*
 * Defines the presenter contract that turns Params into an ExitWarningUiModel. It bundles the
 * navigator, a Context and a flag that skips the warning.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning

import android.content.Context
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ExitWarningDialogPresenter : Presenter<ExitWarningUiModel, ExitWarningDialogPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val context: Context,
        val skipCheck: Boolean,
    )
}
