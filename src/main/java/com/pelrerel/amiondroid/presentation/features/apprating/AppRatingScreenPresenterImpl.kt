/*
 * Builds the rating dialog's model in Compose from one remembered rating, and routes its UI events
 * to analytics, navigation and external intents. The selected rating starts as None and is changed
 * only by OnRatingSelected. Title, description and positive-button text are all derived from it on
 * each recomposition. The event handler closes over that same state and the composition's
 * coroutine scope, so a click acts on whatever rating is selected at that moment. A positive click
 * either opens the store (Good, LoveIt) or composes a support email (any other rating), and both
 * paths then pop the screen.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation makes the container create a new presenter each time one is requested.
 */
@Factory
class AppRatingScreenPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val intentNavigator: IntentNavigator,
    private val getSupportEmailDataUseCase: GetSupportEmailDataUseCase,
    private val supportEmailHelper: SupportEmailHelper,
) : AppRatingScreenPresenter {

    /**
     * Runs on every recomposition and returns a fresh model, so the string lookups below are
     * repeated each time.
     */
    @Composable
    override fun present(params: AppRatingScreenPresenter.Params): AppRatingUiModel {
        // The scope is bound to this composition and is cancelled when present leaves it, which
        // stops any coroutine launched in the handlers.
        val scope = rememberCoroutineScope()
        // remember keeps the rating across recompositions, and writing rating.value schedules a
        // recomposition that rebuilds the model.
        val rating = remember {
            mutableStateOf<Rating>(Rating.None)
        }

        // For example, with Fine selected the model gets the rating_3 title and description and
        // the send-feedback button; with None it gets the default title and an empty description.
        return AppRatingUiModel(
            title = when (rating.value) {
                is Rating.None -> resourceFetcher.getString(R.string.rate_the_app_dialog_default_title)

                is Rating.Frustrating -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_1_title)
                is Rating.CouldBeBetter -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_2_title)
                is Rating.Fine -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_3_title)
                is Rating.Good -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_4_title)
                is Rating.LoveIt -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_5_title)
            },
            description = when (rating.value) {
                is Rating.None -> ""

                is Rating.Frustrating -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_1_description)
                is Rating.CouldBeBetter -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_2_description)
                is Rating.Fine -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_3_description)
                is Rating.Good -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_4_description)
                is Rating.LoveIt -> resourceFetcher.getString(R.string.rate_the_app_dialog_rating_5_description)
            },
            positiveButtonText = when (rating.value) {
                is Rating.LoveIt, Rating.Good -> {
                    // Used only when the rating is LoveIt or Good.
                    resourceFetcher.getString(R.string.rate_the_app_dialog_positive_button_rate_app)
                }
                else -> {
                    // Used for None, Frustrating, CouldBeBetter and Fine.
                    resourceFetcher.getString(R.string.rate_the_app_dialog_positive_button_send_feedback)
                }
            },
            selectedRating = rating.value,
            eventHandler = EventHandler { event ->
                if (event == AppRatingUiModel.Event.OnAppRatingScreenShown) {
                    // One screen view is recorded for each OnAppRatingScreenShown event the UI
                    // sends.
                    params.analytics.trackScreen(Product.AMION, AnalyticsNames.rate_the_app)
                } else if (event is AppRatingUiModel.Event.OnRatingShown) {
                    // Records the numeric value of the rating that was shown, not the selected
                    // one.
                    params.analytics.trackShownEvent(
                        Product.AMION,
                        "rate_the_app_rating",
                        properties = mapOf("rating" to event.rating.value),
                    )
                } else if (event is AppRatingUiModel.Event.OnRatingSelected) {
                    // The tap event is tracked after the assignment, so it reports the value of
                    // event.selectedRating.
                    scope.launch {
                        rating.value = event.selectedRating
                        params.analytics.trackTapEvent(
                            Product.AMION,
                            "rate_the_app_rating",
                            properties = mapOf("rating" to rating.value.value),
                        )
                    }
                } else if (event == AppRatingUiModel.Event.OnActionButtonsShown) {
                    // Both action buttons are recorded as shown together, on one
                    // OnActionButtonsShown event.
                    params.analytics.trackShownEvent(
                        Product.AMION,
                        "rate_the_app_no_thanks",
                    )
                    params.analytics.trackShownEvent(
                        Product.AMION,
                        "rate_the_app_send_feedback",
                    )
                } else if (event == AppRatingUiModel.Event.OnNegativeButtonClicked) {
                    // The tap is tracked before popping, while params is still in use by this
                    // screen.
                    params.analytics.trackTapEvent(
                        Product.AMION,
                        "rate_the_app_no_thanks",
                    )
                    params.navigator.popBackStack()
                } else if (event == AppRatingUiModel.Event.OnPositiveButtonClicked) {
                    // This tap is recorded under the send-feedback name even when the branch below
                    // opens the store instead.
                    params.analytics.trackTapEvent(
                        Product.AMION,
                        "rate_the_app_send_feedback",
                    )
                    // The branch depends on the rating held at click time, so with None selected
                    // it falls to the feedback path.
                    when (rating.value) {
                        is Rating.LoveIt, Rating.Good -> {
                            // The store intent is fired and the screen is popped at once, with no
                            // coroutine involved.
                            intentNavigator.openPlayStore()
                            params.navigator.popBackStack()
                        }
                        else -> {
                            scope.launch {
                                // getOrNull turns a failed lookup into null, so a failure skips
                                // the email instead of throwing.
                                val supportEmailData = getSupportEmailDataUseCase().getOrNull()
                                if (supportEmailData != null) {
                                    // The body comes from the fetched data, while the recipient
                                    // and subject come from string resources.
                                    val bodyEmail = supportEmailHelper.create(supportEmailData)
                                    intentNavigator.sendSupportEmail(
                                        toEmail = resourceFetcher.getString(R.string.support_email),
                                        subject = resourceFetcher.getString(R.string.support_subject),
                                        body = bodyEmail,
                                    )
                                }
                                // The screen is popped once the email lookup is done, since popping
                                // cancels this scope; if the lookup yields null, no email is opened
                                // and the screen still closes.
                                params.navigator.popBackStack()
                            }
                        }
                    }
                }
            },
        )
    }
}
