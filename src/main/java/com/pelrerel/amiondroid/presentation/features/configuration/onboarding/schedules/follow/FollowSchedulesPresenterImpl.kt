/*
 * Builds the UI model for an onboarding screen where the user picks staff whose schedules to
 * follow. It combines a search toolbar, a department selector and staff search results from their
 * own presenters, and adds a pending selection and an action button. The toolbar input and the
 * selected department feed the results presenter, and its per-staff callback marks staff who are
 * already followed and toggles selection. The selected ids live in remembered Compose state shared
 * by the result rows and the action button. Pressing the button posts one subscription per
 * selected id and shows loading until it finishes.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleSubscriptionPost
import com.pelrerel.amiondroid.domain.features.account.usecases.GetFollowedStaffIdsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.highlightText
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow.FollowSchedulesUiModel.Data
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel.FollowSchedulesResult
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenter
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin builds a fresh presenter each time one is injected, so it holds no state across screens;
 * all screen state lives in Compose memory.
 */
@Factory
class FollowSchedulesPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val searchToolbarPresenter: SearchToolbarPresenter,
    private val departmentSelectorPresenter: DepartmentSelectorPresenter,
    private val staffSearchResultsPresenter: StaffSearchResultsPresenter,
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
    val addScheduleSubscriptionsUseCase: AddScheduleSubscriptionsUseCase,
    private val getFollowedStaffIdsUseCase: GetFollowedStaffIdsUseCase,
) : FollowSchedulesPresenter {

    @Composable
    override fun present(params: FollowSchedulesPresenter.Params): FollowSchedulesUiModel {
        // The scope belongs to this composition, so an add request still running when the screen
        // leaves composition is cancelled along with it.
        val coroutineScope = rememberCoroutineScope()

        val searchToolbarUiModel = searchToolbarPresenter.present(
            SearchToolbarPresenter.Params(
                navigator = params.navigator,
                title = resourceFetcher.getString(R.string.follow_schedules_ftue_title),
                hint = resourceFetcher.getString(R.string.follow_schedules_ftue_search_hint),
            )
        )

        // The loading model is returned both while the accounts result is absent and when it holds
        // no account whose username matches the login, including a failed result. On that path the
        // remember calls further down are skipped.
        val loginAccountsUiModelV2 = getLoginAccountsUseCase.launchUseCase().value
        val accounts = (loginAccountsUiModelV2 ?: return FollowSchedulesUiModel.Loading).getOrNull()
        val me = accounts?.firstOrNull { it.username == params.loginUsername } ?: return FollowSchedulesUiModel.Loading
        val departmentSelectorUiModel = departmentSelectorPresenter.present(
            DepartmentSelectorPresenter.Params(params.navigator, me)
        )

        // Becomes true when the add request starts and false again only on failure; while true,
        // the results and the action button are hidden.
        var isLoading by remember { mutableStateOf(false) }

        val useCaseParams = GetFollowedStaffIdsUseCase.Params(params.loginUsername)
        val followedStaffIdsUiModelV2 = getFollowedStaffIdsUseCase.launchUseCase(useCaseParams).value
        // A missing or failed result gives an empty set, so every staff member shows as unfollowed
        // until the ids load.
        val followedStaffIds = followedStaffIdsUiModelV2?.getOrNull() ?: setOf()

        // Ids picked on this screen but not yet sent. They are kept apart from the followed ids
        // loaded from the use case.
        val staffToFollowSet = remember { mutableStateOf(setOf<Long>()) }
        val searchResultsUiModel = staffSearchResultsPresenter.present(
            StaffSearchResultsPresenter.Params(
                navigator = params.navigator,
                login = me,
                selectedDepartmentUsername = (departmentSelectorUiModel as? DepartmentSelectorUiModel.Required)?.currentSelectedDepartmentUsername,
                input = searchToolbarUiModel.input(),
                staffResultProvider = { staff ->
                    val isFollowingStaff = staffToFollowSet.value.contains(staff.id)
                    StaffSearchResultUiModel.FollowSchedulesResult(
                        id = staff.id,
                        name = highlightText(staff.name, searchToolbarUiModel.input()),
                        role = staff.staffType,
                        followState = when {
                            // This check comes before the selection, so a staff member who is
                            // already followed shows as followed even if their id is also in the
                            // pending set.
                            followedStaffIds.contains(staff.id) -> FollowSchedulesResult.FollowState.Followed
                            else -> FollowSchedulesResult.FollowState.Unfollowed(
                                selected = isFollowingStaff
                            )
                        },
                        eventHandler = EventHandler(
                            handle = { event ->
                                when (event) {
                                    FollowSchedulesResult.Event.OnSelect -> {
                                        // Toggle the staff member in the pending selection
                                        staffToFollowSet.value = when {
                                            // The toggle uses the selection state captured when
                                            // this row was built. For example, with the set {5},
                                            // the row for id 5 was built with true, so a tap gives
                                            // {}.
                                            isFollowingStaff -> staffToFollowSet.value - staff.id
                                            else -> staffToFollowSet.value + staff.id
                                        }
                                    }
                                }
                            }
                        ),
                    )
                },
            )
        )
        // While the add request runs, the search results are replaced by a loading state, so no
        // new selections can be made.
        val searchResultsUiModelV2 = when {
            isLoading -> StaffSearchResultsUiModel.Loading
            else -> searchResultsUiModel
        }

        // A loading state takes priority over any selection, so the button cannot be pressed twice
        // while a request is running.
        val actionButtonUiModel = when {
            isLoading -> Data.ActionButton.Nothing
            // The label uses the plural form for the set size; with three ids selected, the
            // quantity string is fetched for 3.
            staffToFollowSet.value.isNotEmpty() -> Data.ActionButton.AddSchedules(
                label = resourceFetcher.getQuantityString(
                    R.plurals.follow_schedules_ftue_follow_count,
                    staffToFollowSet.value.size
                ),
                eventHandler = EventHandler(
                    handle = { event ->
                        when (event) {
                            Data.ActionButton.AddSchedules.Event.OnAddSchedules -> {
                                // The request runs as a coroutine because the event handler itself
                                // cannot suspend.
                                coroutineScope.launch {
                                    isLoading = true
                                    // Each selected id becomes one post tied to the login
                                    // username. The set is read when the coroutine runs, so
                                    // selections made before that point are included.
                                    val result = addScheduleSubscriptionsUseCase(
                                        AddScheduleSubscriptionsUseCase.Params(
                                            staffToFollowSet.value.map { staffId ->
                                                ScheduleSubscriptionPost(
                                                    accountUsername = params.loginUsername,
                                                    staffId = staffId
                                                )
                                            }
                                        )
                                    )
                                    // The screen closes only when the subscriptions were added; a
                                    // failure ends the loading and keeps the selections, so the
                                    // user can add them again.
                                    if (result.isSuccess()) params.navigator.popBackStack() else isLoading = false
                                }
                            }
                        }
                    }
                )
            )
            else -> Data.ActionButton.Nothing
        }

        // The screen's own handler covers only screen tracking; row and button events go through
        // their own handlers.
        return FollowSchedulesUiModel.Data(
            toolbar = searchToolbarUiModel,
            departmentSelector = departmentSelectorUiModel,
            searchResultsUiModel = searchResultsUiModelV2,
            actionButton = actionButtonUiModel,
            eventHandler = EventHandler(
                handle = { event ->
                    when (event) {
                        // Tracking happens only when the view sends this event, not on each
                        // recomposition of this presenter.
                        FollowSchedulesUiModel.Data.Event.OnTrackScreen -> {
                            params.analytics.trackScreen(
                                product = Product.WHOS_ON,
                                screen = AnalyticsNames.setup_follow_schedule,
                            )
                        }
                    }
                }
            )
        )
    }
}
