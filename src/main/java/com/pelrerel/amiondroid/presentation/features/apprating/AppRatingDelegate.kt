/*
 * Adds the app rating prompt to any class that can launch use cases and post app events. After a
 * rating-worthy action, the prompt use case decides whether to show it.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.domain.bases.usecases.UseCaseLauncher
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.features.navigation.AppUiEvent

interface AppRatingDelegate : UseCaseLauncher, UiEventProducer<AppUiEvent> {

    val showAppRatingPromptUseCase: ShowAppRatingPromptUseCase

    fun onAppRatingActionPerformed() {
        // Only a true result posts the dialog event; a false one posts nothing.
        launchUseCase(showAppRatingPromptUseCase) { isAppRatingDisplayed ->
            if (isAppRatingDisplayed) {
                postUiEvent(
                    AppUiEvent.ShowAppRatingDialog
                )
            }
        }
    }

}
