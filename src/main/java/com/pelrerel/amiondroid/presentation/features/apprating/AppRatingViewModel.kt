/*
 * Drives the rating dialog: a rating tap updates the UI state, and each button tap logs analytics
 * and posts UI events for the view to act on. The positive button marks the app as rated and then
 * branches. Ratings 4 and 5 post LaunchPlayStore and then Dismiss. Other ratings load support
 * email data and post SendFeedback with the built body, then Dismiss. Events go out through the
 * delegated BaseUiEventProducer, and tracking goes through the delegated Analytics.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import android.app.Application

import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetHasRatedAppUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.Product

class AppRatingViewModel (
    application: Application,
    private val setHasRatedAppUseCase: SetHasRatedAppUseCase,
    private val getSupportEmailDataUseCase: GetSupportEmailDataUseCase,
    private val analyticsViewModel: Analytics,
    val resourceFetcher: ResourceFetcher
): BaseViewModel<AppRatingUiState>(
    application, AppRatingUiState(resourceFetcher = resourceFetcher), analyticsViewModel),
    UiEventProducer<AppRatingDialogUiEvent> by BaseUiEventProducer(),
    Analytics by analyticsViewModel {

        /**
         * Both events are posted from inside the use case callback, SendFeedback first, so Dismiss
         * only follows once the email body has been built.
         */
        private fun sendFeedbackClicked() {
            launchUseCase(getSupportEmailDataUseCase) { result ->
                val body = SupportEmailHelper(getApplication()).create(result)
                postUiEvent(AppRatingDialogUiEvent.SendFeedback(body))
                postUiEvent(AppRatingDialogUiEvent.Dismiss)
            }
        }

        fun onNegativeButtonClicked() {
            trackTapEvent(Product.AMION, "rate_the_app_no_thanks")

            postUiEvent(AppRatingDialogUiEvent.Dismiss)
        }

        fun onPositiveButtonClicked() {
            trackTapEvent(Product.AMION, "rate_the_app_send_feedback")

            // Runs before the branch, so the app is marked as rated for low ratings as well as
            // high ones.
            launchUseCase(setHasRatedAppUseCase)

            // Same Good/LoveIt check as positiveButtonText, so the action matches the button's
            // label; for example, Fine (3) goes to the feedback path.
            if (uiState.selectedRating in listOf(AppRatingUiState.Rating.LoveIt, AppRatingUiState.Rating.Good)) {
                postUiEvent(AppRatingDialogUiEvent.LaunchPlayStore)
                postUiEvent(AppRatingDialogUiEvent.Dismiss)
            } else {
                sendFeedbackClicked()
            }
        }

        fun onRatingSelected(rating: AppRatingUiState.Rating) {
            trackTapEvent(product = Product.AMION, category = "rate_the_app_rating", properties = mapOf("rating" to rating.value))

            // Reads the state before updateUiState, when actionButtonIsVisible is false only while
            // the rating is still None. The two button impressions are therefore logged on the
            // first pick, not when switching between ratings.
            if (!uiState.actionButtonIsVisible){
                trackShownEvent(Product.AMION, "rate_the_app_no_thanks")
                trackShownEvent(Product.AMION, "rate_the_app_send_feedback")
            }

            updateUiState { uiState ->
                uiState.copy(selectedRating = rating)
            }
        }

        /**
         * Runs on every resume, so each resume logs five impressions, one for each of the values 1
         * to 5; None's 0 is left out.
         */
        override fun onViewResumed() {
            super.onViewResumed()

            // One impression per selectable rating value
            (1..5).forEach { rating ->
                trackShownEvent(product = Product.AMION, category = "rate_the_app_rating", properties = mapOf("rating" to rating))
            }
        }
}
