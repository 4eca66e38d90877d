/*
 * Builds the filter screen for the user's schedule by combining observed schedule subscriptions,
 * the stored list of filtered staff ids and per-staff colors. It returns Loading until all three
 * have a value. Subscriptions become a flat list: an owned section, then a followed section, each
 * a header followed by checkbox items. When no subscription is owned, a card linking to settings
 * closes the followed section. Toggling an item updates a remembered copy of the filtered ids,
 * saves it through the apply use case, and then assigns it so the list is rebuilt.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyFilteredScheduleSubscriptionStaffIdsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveFilteredScheduleSubscriptionStaffIdsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory

import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory

@Factory
class MyScheduleFilterPresenterImpl(
    private val applyFilteredScheduleSubscriptionStaffIdsUseCase: ApplyFilteredScheduleSubscriptionStaffIdsUseCase,
    private val observeFilteredScheduleSubscriptionStaffIdsUseCase: ObserveFilteredScheduleSubscriptionStaffIdsUseCase,
    private val observeAllColorsUseCase: ObserveAllColorsUseCase,
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    private val resourceFetcher: ResourceFetcher,
    private val avatarUiModelFactory: AvatarUiModelFactory,
) : MyScheduleFilterPresenter {

    @Composable
    override fun present(params: MyScheduleFilterPresenter.Params): MyScheduleFilterUiModel {
        // This scope belongs to the composition, so save jobs launched from item events are
        // cancelled when this presenter leaves composition.
        val coroutineScope = rememberCoroutineScope()

        val savedStaff = observeScheduleSubscriptionsUseCase.launchUseCase(
            params = ObserveScheduleSubscriptionsUseCase.Params(),
        )

        // Until subscriptions give a usable value, the screen is Loading and the later use cases
        // are not launched on this pass.
        val savedStaffResult = savedStaff.value?.getOrNull()
            ?: return MyScheduleFilterUiModel.Loading

        val filteredStaffIdsResult = observeFilteredScheduleSubscriptionStaffIdsUseCase.launchUseCase()

        // A failed read of the stored ids is logged and treated as an empty list, which shows
        // every subscription as selected. Only a value that has not arrived yet keeps the screen
        // on Loading.
        val filteredStaffIds = filteredStaffIdsResult.value?.let { result ->
            val failure = result.errorOrNull()
            if (failure == null) {
                result.getOrThrow()
            } else {
                log("Error loading value from DataStore: $failure")
                emptyList()
            }
        } ?: return MyScheduleFilterUiModel.Loading

        // The loaded subscriptions are passed in, and the resulting colors are matched to followed
        // items by staff id further down.
        val colorsResult = observeAllColorsUseCase.launchUseCase(
            savedStaffResult,
        )
        val colors = colorsResult.value?.getOrNull()
            ?: return MyScheduleFilterUiModel.Loading

        // With no subscriptions at all this is true, but no groups exist, so no card is emitted.
        val isClaimVisible = savedStaffResult.none { it.owner }

        val defaultColor = amionColors.current.primary

        // This is seeded from the stored ids only on first composition, because remember has no
        // key. After that, only the item event below changes it.
        var newFilteredStaffIds by remember { mutableStateOf(filteredStaffIds) }

        // Rebuilt when the local ids, the subscriptions or the colors change, so each handler
        // captures the selection state current at that rebuild.
        val uiModels = remember(newFilteredStaffIds, savedStaffResult, colors) {
            savedStaffResult
                // Own schedules (sort key 0) come before followed ones (sort key 1)
                .groupBy { it.owner to if (!it.owner) 1 else 0 }
                .toSortedMap(compareBy { it.second })
                .mapKeys { (pair, _) ->
                    MyScheduleFilterUiModel.Data.Filter.Header(
                        title = if (pair.first) {
                            // Titles the group whose owner flag is true.
                            resourceFetcher.getString(R.string.my_schedule_filters_your_schedules)
                        } else {
                            resourceFetcher.getString(R.string.my_schedule_filters_followed_schedules)
                        },
                    )
                }
                .mapValues { (_, schedules) ->
                    schedules.map { subscription ->
                        val staffName = subscription.account.name
                        // Checked means not filtered. For example, with filtered ids [7], staff 7
                        // is unchecked and everyone else is checked.
                        val isCheckboxSelected = !newFilteredStaffIds.contains(subscription.staff.id)
                        // Owned schedules always use the theme primary color. Followed ones use
                        // their stored color, or primary if none matches.
                        val color = if (subscription.owner) {
                            defaultColor
                        } else {
                            colors.firstOrNull { it.staffId == subscription.staff.id }?.let { Color(it.value) } ?: defaultColor
                        }

                        MyScheduleFilterUiModel.Data.Filter.Item(
                            avatarUiModel = avatarUiModelFactory.generateAvatarUiModel(subscription.staff),
                            staffName = subscription.staff.name,
                            accountName = staffName,
                            isSelected = isCheckboxSelected,
                            selectionColor = color,
                            eventHandler = EventHandler {
                                when (it) {
                                    is MyScheduleFilterUiModel.Data.Filter.Item.Event.OnScheduleSubscriptionChecked -> coroutineScope.launch {
                                        // The list is copied, so the state value itself is never
                                        // mutated. Tapping unchecked staff 7 with [7] removes it
                                        // and gives []. Tapping checked staff 3 gives [7, 3], and
                                        // the contains check stops duplicates.
                                        val stafIds = newFilteredStaffIds.toMutableList()
                                        if (!isCheckboxSelected) {
                                            stafIds.removeIf { id -> id == subscription.staff.id }
                                        } else if (!stafIds.contains(subscription.staff.id)) {
                                            stafIds.add(subscription.staff.id)
                                        }
                                        // The change is saved before local state changes, so if
                                        // this call throws, the checkbox does not flip.
                                        applyFilteredScheduleSubscriptionStaffIdsUseCase(
                                            ApplyFilteredScheduleSubscriptionStaffIdsUseCase.Params(stafIds),
                                        )
                                        // Assigning a new list recomposes and rebuilds the items
                                        // through the remember key above.
                                        newFilteredStaffIds = stafIds
                                    }
                                }
                            },
                        )
                    }
                }
                .flatMap { (header, uiModels) ->
                    val models = mutableListOf<MyScheduleFilterUiModel.Data.Filter>(header)
                    // The order inside each section is header, its items, then the optional claim
                    // card.
                    models.addAll(uiModels)
                    if (isClaimVisible) {
                        models.add(
                            MyScheduleFilterUiModel.Data.Filter.ClaimYourselfCard(
                                eventHandler = EventHandler {
                                    when (it) {
                                        MyScheduleFilterUiModel.Data.Filter.ClaimYourselfCard.Event.OnClaimYourSchedule -> {
                                            // Claiming one's own schedule happens on the settings
                                            // screen.
                                            params.navigator.navigate(
                                                SettingsScreenDestination,
                                            )
                                        }
                                    }
                                },
                            ),
                        )
                    }
                    models
                }
        }

        return MyScheduleFilterUiModel.Data(
            filters = uiModels,
            eventHandler = EventHandler {
                when (it) {
                    // Back just pops the stack. Filter changes have already been saved when each
                    // box was toggled.
                    MyScheduleFilterUiModel.Data.Event.OnBack -> params.navigator.popBackStack()
                }
            },
        )
    }
}
