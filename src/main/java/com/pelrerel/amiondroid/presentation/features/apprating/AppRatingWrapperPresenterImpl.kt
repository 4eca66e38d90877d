/*
 * Decides whether to show the app rating prompt and builds the matching wrapper UI model. present
 * runs the prompt use case and reads its result. If the result is true, present returns Displayed,
 * whose single event navigates to the rating screen. If it is false, present returns Hidden and
 * increments a visit count. While the result is still pending, present also returns Hidden.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.AppRatingScreenDestination
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class AppRatingWrapperPresenterImpl(
    private val appRatingPromptUseCase: ShowAppRatingPromptUseCase,
    private val incrementWhosOnVisitCountUseCase: IncrementWhosOnVisitCountUseCase,
) : AppRatingWrapperPresenter {
    @Composable
    override fun present(params: AppRatingWrapperPresenter.Params): AppRatingWrapperUiModel {
        val state = appRatingPromptUseCase.launchUseCase()
        val coroutineScope = rememberCoroutineScope()
        // Stays null until the use case has produced a result
        val showAppRating = state.value?.getOrDefault(false)
        // The effect is keyed on showAppRating, so it reruns only when that value changes, for
        // example from null to false. The count then goes up once for that change, not on every
        // recomposition.
        LaunchedEffect(showAppRating) {
            if (showAppRating == false) {
                incrementWhosOnVisitCountUseCase()
            }
        }
        return if (showAppRating == true) {
            AppRatingWrapperUiModel.Displayed(
                eventHandler = EventHandler { event ->
                    when (event) {
                        AppRatingWrapperUiModel.Displayed.Event.OnShowAppRating -> {
                            // Navigation runs in the remembered scope, which is cancelled when
                            // present leaves composition.
                            coroutineScope.launch {
                                params.navigator.navigate(AppRatingScreenDestination)
                            }
                        }
                    }
                }
            )
        } else {
            AppRatingWrapperUiModel.Hidden
        }
    }
}
