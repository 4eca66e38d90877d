/*
 * Handles the welcome screen's events for the FTUE flow. It collects each event the screen emits.
 * A track-screen event logs the setup welcome view in analytics. Get started clears the
 * first-launch flag, then asks which FTUE step is required and navigates the flow state there. It
 * returns the Nothing model, so the presenter supplies no state for the screen to draw.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.welcome

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.SetFirstLaunchUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.Nothing
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import org.koin.core.annotation.Factory

@Factory
class WelcomeFtuePresenterImpl(
    private val setFirstLaunchUseCase: SetFirstLaunchUseCase,
    private val getRequiredFtueStepUseCase: GetRequiredFtueStepUseCase
) : WelcomeFtuePresenter {

    @Composable
    override fun present(params: WelcomeFtuePresenter.Params): UiModel {
        params.screen.events.collect { event ->
            when (event) {
                is WelcomeFtueUiEvent.OnGetStarted -> {
                    // Passing false records that this is no longer the first launch.
                    setFirstLaunchUseCase(SetFirstLaunchUseCase.Params(false))
                    // The required step arrives as the result's error, FtueSetupRequired. A
                    // success, which has no error, or any other error sends the flow to END.
                    when (val error = getRequiredFtueStepUseCase().errorOrNull()) {
                        is GetRequiredFtueStepUseCase.FtueSetupRequired ->
                            params.ftueFlowState.navigate(params.screen.navigator, params.activityHelper, error.ftueStep)
                        else ->
                            params.ftueFlowState.navigate(params.screen.navigator, params.activityHelper, FtueStep.END)
                    }
                }
                is WelcomeFtueUiEvent.OnTrackScreen -> params.screen.analytics.trackScreen(
                    Product.WHOS_ON,
                    AnalyticsNames.setup_welcome
                )
                else -> Unit
            }
        }
        return Nothing
    }
}
