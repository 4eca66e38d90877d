/*
 * Holds the rate-the-app dialog's state: the chosen rating plus a resource fetcher whose methods
 * it delegates, so the getters can call getString directly. Title, description, button text and
 * visibility are not stored; each is recomputed from selectedRating on every read. To change the
 * dialog, copy the state with a new selectedRating.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.bases.UiState

data class AppRatingUiState(
    val positiveButton: String = "",
    val negativeButton: String = "",
    val selectedRating: Rating = Rating.None,
    val resourceFetcher: ResourceFetcher
): UiState, ResourceFetcher by resourceFetcher {

    /**
     * value runs 0 to 5, and None (0) means no rating has been picked yet; the view model sends
     * value as the analytics "rating" property.
     */
    sealed class Rating(val value: Int) {
        object None: Rating(0)
        object Frustrating: Rating(1)
        object CouldBeBetter: Rating(2)
        object Fine: Rating(3)
        object Good: Rating(4)
        object LoveIt: Rating(5)
    }

    /**
     * True for every rating except None; the action button and the description both follow this
     * one flag.
     */
    private val ratingSelected: Boolean
        get() = selectedRating !is Rating.None

    val actionButtonIsVisible: Boolean
        get() = ratingSelected

    val descriptionIsVisible: Boolean
        get() = ratingSelected

    /**
     * The when over the sealed class has no else branch, so adding a Rating subclass will not
     * compile until it gets a title here and in description.
     */
    val title: String
        get() = when(selectedRating) {
            Rating.None -> getString(R.string.rate_the_app_dialog_default_title)
            Rating.Frustrating -> getString(R.string.rate_the_app_dialog_rating_1_title)
            Rating.CouldBeBetter -> getString(R.string.rate_the_app_dialog_rating_2_title)
            Rating.Fine -> getString(R.string.rate_the_app_dialog_rating_3_title)
            Rating.Good -> getString(R.string.rate_the_app_dialog_rating_4_title)
            Rating.LoveIt -> getString(R.string.rate_the_app_dialog_rating_5_title)
        }

    val description: String
        get() = when(selectedRating) {
            // None gets an empty text, which matches descriptionIsVisible being false for it.
            Rating.None -> ""
            Rating.Frustrating -> getString(R.string.rate_the_app_dialog_rating_1_description)
            Rating.CouldBeBetter -> getString(R.string.rate_the_app_dialog_rating_2_description)
            Rating.Fine -> getString(R.string.rate_the_app_dialog_rating_3_description)
            Rating.Good -> getString(R.string.rate_the_app_dialog_rating_4_description)
            Rating.LoveIt -> getString(R.string.rate_the_app_dialog_rating_5_description)
        }

    /**
     * Good (4) and LoveIt (5) get the rate-app label, and every other rating, None included, gets
     * send-feedback. The view model's onPositiveButtonClicked uses the same list, so the two must
     * be changed together.
     */
    val positiveButtonText: String
        get() = if (selectedRating in listOf(Rating.LoveIt, Rating.Good))
            getString(R.string.rate_the_app_dialog_positive_button_rate_app)
        else
            getString(R.string.rate_the_app_dialog_positive_button_send_feedback)
}
