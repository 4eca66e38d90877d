/*
 * Turns an account's schedule subscriptions and staff colors into state for the schedule
 * subscriptions screen, recomputed each time present composes. Subscriptions are observed first:
 * the screen stays on Loading until they arrive, and a loaded empty list gives Empty. Colors are
 * observed only after that, with Loading again until a non-empty set arrives. Subscriptions are
 * then split into owned and followed rows, each sorted by staff name and given a color and its own
 * event handler, and every event ends in a navigator call.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsByAccountUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ClaimScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ColorsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.DeleteScheduleDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.FollowSchedulesScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.UnfollowDialogDestination
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsUiModel.Data
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsUiModel.Data.Schedule
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsUiModel.Empty
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsUiModel.Loading
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.core.annotation.Factory

/**
 * Koin's Factory definition gives each request a new presenter instance.
 */
@Factory
class ScheduleSubscriptionsPresenterImpl(
    private val observeAllColorsByAccountUseCase: ObserveAllColorsByAccountUseCase,
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase
) : ScheduleSubscriptionsPresenter {

    @Composable
    override fun present(params: ScheduleSubscriptionsPresenter.Params): ScheduleSubscriptionsUiModel {
        // One handler serves Loading, Empty and Data alike, so back and the screen-level actions
        // work in every state.
        val eventHandler = EventHandler<ScheduleSubscriptionsUiModel.Event> { event ->
            when (event) {
                ScheduleSubscriptionsUiModel.Event.DeleteAccount -> {
                    params.navigator.navigate(
                        DeleteScheduleDialogDestination(params.accountUsername, params.accountName)
                    )
                }

                ScheduleSubscriptionsUiModel.Event.FollowOtherSchedules -> {
                    params.navigator.navigate(
                        FollowSchedulesScreenDestination(params.accountUsername)
                    )
                }

                ScheduleSubscriptionsUiModel.Event.ClaimYourSchedule -> {
                    params.navigator.navigate(
                        ClaimScheduleFtueScreenDestination(params.accountUsername)
                    )
                }

                ScheduleSubscriptionsUiModel.Event.OnBack -> {
                    params.navigator.popBackStack()
                }
            }
        }

        // Built before any observation so both early returns can hand back the same model.
        val loadingModel = Loading(
            title = params.accountName,
            events = eventHandler
        )

        // Read through a Compose State delegate, so each new emission runs present again; the
        // value is null before the first one.
        val schedulesResult by observeScheduleSubscriptionsUseCase.launchUseCase(
            params = ObserveScheduleSubscriptionsUseCase.Params(params.accountUsername)
        )
        // Null, whether there is no result yet or getOrNull yields null, keeps the screen on
        // Loading; this presenter has no error model.
        val schedules = schedulesResult?.getOrNull() ?: return loadingModel

        // Empty is reached only with a loaded, zero-length list, which keeps it distinct from
        // still loading.
        if (schedules.isEmpty()) return Empty(
            title = params.accountName,
            events = eventHandler
        )

        // Because of the early returns above, this observation starts only once the account has at
        // least one subscription.
        val colorsResult by observeAllColorsByAccountUseCase.launchUseCase(
            params = ObserveAllColorsByAccountUseCase.Params(params.accountUsername)
        )
        // Subscriptions are known but colors are not yet, or none exist yet, so the screen keeps
        // showing Loading rather than drawing rows without colors.
        val colors = colorsResult?.getOrNull()?.takeIf { it.isNotEmpty() } ?: return loadingModel

        // Maps staff id to color value; if two colors share a staff id, toMap keeps the later one.
        val colorMap = colors.map { it.staffId to it.value }.toMap()

        // The owner flag splits the list, so every subscription lands in exactly one of the two
        // sections.
        val ownerSchedules = schedules.filter { it.owner }
        val followedSchedules = schedules.filterNot { it.owner }

        // Keyed on the filtered list and the color map, so the rows and their handlers are rebuilt
        // only when either changes by equality.
        val ownerScheduleList = remember(ownerSchedules, colorMap) {
            // Rows sort by staff name, so Ames comes before Cole. The default is evaluated for
            // every row, and a staff id missing from the map gets a random existing color,
            // possibly a different one on each rebuild; random() cannot fail here because colors
            // was checked to be non-empty.
            ownerSchedules.sortedBy { it.staff.name }.map { schedule ->
                val scheduleColorValue = colorMap.getOrDefault(
                    key = schedule.staff.id,
                    defaultValue = colorMap.values.random()
                )

                // Each row's handler captures its own schedule, so Unfollow and ChangeColor act on
                // that row's staff id and name.
                Schedule(
                    color = scheduleColorValue,
                    name = schedule.staff.name,
                    position = schedule.staff.staffType,
                    events = EventHandler { event ->
                        when (event) {
                            Schedule.Event.Unfollow -> {
                                params.navigator.navigate(
                                    UnfollowDialogDestination(
                                        accountUsername = params.accountUsername,
                                        staffId = schedule.staff.id,
                                        staffName = schedule.staff.name,
                                    )
                                )
                            }

                            Schedule.Event.ChangeColor -> {
                                changeColor(params.navigator, schedule.staff.id, params.accountUsername)
                            }
                        }
                    }
                )
            }
        }

        // Same mapping as the owned rows, including the random fallback color, applied to the
        // followed subscriptions.
        val followedScheduleList = remember(followedSchedules, colorMap) {
            followedSchedules.sortedBy { it.staff.name }.map { schedule ->
                val scheduleColorValue = colorMap.getOrDefault(
                    key = schedule.staff.id,
                    defaultValue = colorMap.values.random()
                )

                Schedule(
                    color = scheduleColorValue,
                    name = schedule.staff.name,
                    position = schedule.staff.staffType,
                    events = EventHandler { event ->
                        when (event) {
                            Schedule.Event.Unfollow -> {
                                params.navigator.navigate(
                                    UnfollowDialogDestination(
                                        accountUsername = params.accountUsername,
                                        staffId = schedule.staff.id,
                                        staffName = schedule.staff.name,
                                    )
                                )
                            }

                            Schedule.Event.ChangeColor -> {
                                changeColor(params.navigator, schedule.staff.id, params.accountUsername)
                            }
                        }
                    }
                )
            }
        }

        // Either list may be empty, as for an account that only follows schedules, but not both,
        // since Empty was returned earlier.
        return Data(
            title = params.accountName,
            ownedSchedules = ownerScheduleList,
            followedSchedules = followedScheduleList,
            events = eventHandler
        )
    }

    /**
     * Opens the colors screen for one staff member within the account; both row lists route
     * ChangeColor here.
     */
    private fun changeColor(
        navigator: DestinationsNavigator,
        staffId: Long,
        accountUsername: String
    ) {
        navigator.navigate(ColorsScreenDestination(staffId, accountUsername))
    }
}
