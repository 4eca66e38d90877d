/*
 * Decides whether a route's feature explainer dialog shows and builds its content. The show flag
 * is read once through the check use case and kept in remembered state, and while it is false the
 * model is Hidden. Otherwise texts and images are picked per route, and dismissing saves the
 * choice through the set use case and clears the state, so the next recomposition returns Hidden.
 */
package com.pelrerel.amiondroid.presentation.features.explainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.CheckShowFeatureExplainerFtueUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.SetShowFeatureExplainerFtueUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import org.koin.core.annotation.Factory

@Factory
class ExplainerFtueWrapperPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val checkShowFeatureExplainerFtueUseCase: CheckShowFeatureExplainerFtueUseCase,
    private val setShowFeatureExplainerFtueUseCase: SetShowFeatureExplainerFtueUseCase,
): ExplainerFtueWrapperPresenter{

    @Composable
    override fun present(params: ExplainerFtueWrapperPresenter.Params): ExplainerFtueUiModel {
        // remember has no key, so the check runs only on first composition and a later routeTitle
        // in the same composition keeps the first result; getOrDefault supplies false when the
        // check yields no value, hiding the dialog.
        val showFtueState = remember {
            mutableStateOf(
                checkShowFeatureExplainerFtueUseCase(
                    CheckShowFeatureExplainerFtueUseCase.Params(params.routeTitle)
                ).getOrDefault(false)
            )
        }
        if (!showFtueState.value) {
            return ExplainerFtueUiModel.Hidden
        }


        // Routes outside the four listed destinations get an empty title and description, a
        // generic support icon and the wide logo image.
        val title = when (params.routeTitle) {
            Destination.WHO_IS_ON.routeTitle -> resourceFetcher.getString(R.string.whos_on_explainer_ftue_title)
            Destination.MY_SCHEDULE.routeTitle -> resourceFetcher.getString(R.string.schedules_explainer_ftue_title)
            Destination.MESSAGES.routeTitle -> resourceFetcher.getString(R.string.messages_explainer_ftue_title)
            Destination.CLASSIC.routeTitle -> resourceFetcher.getString(R.string.classic_explainer_ftue_title)
            else -> ""
        }
        val description = when (params.routeTitle) {
            Destination.WHO_IS_ON.routeTitle -> resourceFetcher.getString(R.string.whos_on_explainer_ftue_description)
            Destination.MY_SCHEDULE.routeTitle -> resourceFetcher.getString(R.string.schedules_explainer_ftue_description)
            Destination.MESSAGES.routeTitle -> resourceFetcher.getString(R.string.messages_explainer_ftue_description)
            Destination.CLASSIC.routeTitle -> resourceFetcher.getString(R.string.classic_explainer_ftue_description)
            else -> ""
        }
        // Only the WHO_IS_ON route carries additional info; every other route gets an empty
        // string.
        val additionalInfo = when (params.routeTitle) {
            Destination.WHO_IS_ON.routeTitle -> resourceFetcher.getString(R.string.whos_on_explainer_ftue_notification_information)
            else -> ""
        }
        val iconRes = when (params.routeTitle) {
            Destination.WHO_IS_ON.routeTitle -> R.drawable.dox_clock_ill
            Destination.MY_SCHEDULE.routeTitle -> R.drawable.dox_calendar_with_date_ill
            Destination.MESSAGES.routeTitle -> R.drawable.dox_messaging_ill
            Destination.CLASSIC.routeTitle -> R.drawable.dox_phone_internet
            else -> R.drawable.ic_contact_support
        }
        val imageRes = when (params.routeTitle) {
            Destination.WHO_IS_ON.routeTitle -> R.drawable.ic_who_is_on_explainer
            Destination.MY_SCHEDULE.routeTitle -> R.drawable.ic_my_schedule_explainer
            Destination.MESSAGES.routeTitle -> R.drawable.ic_messages_explainer
            Destination.CLASSIC.routeTitle -> R.drawable.ic_classic_explainer
            else -> R.drawable.ic_amion_logo_wide
        }

        // The handler captures routeTitle and the state, so OnDismiss saves the dismissal for this
        // route before hiding the dialog.
        val eventHandler = EventHandler<ExplainerFtueUiModel.Displayed.Event> { event ->
            when (event) {
                is ExplainerFtueUiModel.Displayed.Event.OnDismiss -> {
                    setShowFeatureExplainerFtueUseCase(
                        SetShowFeatureExplainerFtueUseCase.Params(params.routeTitle),
                    )
                    // Setting false triggers recomposition, which then returns Hidden at the early
                    // check.
                    showFtueState.value = false
                }
            }
        }

        // buttonText is the same for every route.
        return ExplainerFtueUiModel.Displayed(
            title = title,
            description = description,
            additionalInfo = additionalInfo,
            buttonText = resourceFetcher.getString(R.string.got_it),
            iconRes = iconRes,
            imageRes = imageRes,
            eventHandler = eventHandler,
        )
    }
}
