/*
 * Builds the staff directory screen's model inside a composable by chaining two use case results
 * and three child presenters. It first waits for the current configuration, then observes the
 * followed staff ids for the login's username, and it returns Loading until both give a value
 * through getOrNull. The toolbar is presented first because its input drives both the result
 * search and the name highlighting. The department selector comes next because its Required state
 * supplies the department filter for the results. Each result row gets a user actions menu built
 * from the followed ids, and the three child models are combined into Data.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveFollowedStaffIdsUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.utils.highlightText
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenter
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsPresenter
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, so each injection gets a new instance; nothing is kept in
 * fields between calls, and every value is rebuilt in present.
 */
@Factory
internal class StaffDirectoryPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val searchToolbarPresenter: SearchToolbarPresenter,
    private val departmentSelectorPresenter: DepartmentSelectorPresenter,
    private val staffSearchResultsPresenter: StaffSearchResultsPresenter,
    private val userActionsPresenter: UserActionsPresenter,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val observeFollowedStaffIdsUseCase: ObserveFollowedStaffIdsUseCase
) : StaffDirectoryPresenter {

    @Composable
    override fun present(params: StaffDirectoryPresenter.Params): StaffDirectoryUiModel {
        // Null until the use case has produced a result; reading it through the delegate lets the
        // composition pick up later results.
        val configurationEither by getCurrentConfigurationUseCase.launchUseCase()

        // Stays Loading when either result is still null or getOrNull gives null for it.
        var staffDirectoryUiModel: StaffDirectoryUiModel = StaffDirectoryUiModel.Loading
        // The non-null assertions below throw if the configuration lacks a login, so a loaded
        // configuration is assumed to carry one.
        configurationEither?.getOrNull()?.let { configuration ->
            val login = configuration.login!!

            // This composable call only runs once the configuration has loaded, so the followed
            // ids are observed for the login's username, the account that subscriptions carry.
            val followedStaffIdsEither by observeFollowedStaffIdsUseCase.launchUseCase(
                params = ObserveFollowedStaffIdsUseCase.Params(login.username)
            )

            // The three child presenters are only called inside this block, so none of them runs
            // before both the configuration and the followed ids are available.
            followedStaffIdsEither?.getOrNull()?.let { followedStaffIds ->
                val toolbar =
                    searchToolbarPresenter.present(
                        SearchToolbarPresenter.Params(
                            navigator = params.navigator,
                            title = resourceFetcher.getString(
                                R.string.staff_search_title,
                                login.name
                            ),
                            hint = resourceFetcher.getString(
                                R.string.staff_search_hint, login.name
                            )
                        )
                    )

                // The preselected department comes from the configuration and is null when the
                // configuration has no department.
                val departmentSelector = departmentSelectorPresenter.present(
                    params = DepartmentSelectorPresenter.Params(
                        navigator = params.navigator,
                        login = configuration.login!!,
                        preSelectedDepartmentUsername = configuration.department?.username,
                    )
                )

                // The department filter is passed only when the selector is Required; any other
                // selector state sends null. The toolbar input is read twice, once as the search
                // text and once inside each row to highlight the matching part of the name. Each
                // row's menu receives the owner ids as owned ids and the other ids as followed
                // ids, and comparison is always enabled.
                val searchResults = staffSearchResultsPresenter.present(
                    StaffSearchResultsPresenter.Params(
                        navigator = params.navigator,
                        login = configuration.login!!,
                        selectedDepartmentUsername = (departmentSelector as? DepartmentSelectorUiModel.Required)?.currentSelectedDepartmentUsername,
                        input = toolbar.input(),

                        staffResultProvider = {
                            StaffSearchResultUiModel.StaffDirectoryResult(
                                id = it.id,
                                name = highlightText(it.name, toolbar.input()),
                                role = it.staffType,
                                menuOptions = userActionsPresenter.present(
                                    params = UserActionsParams.create(
                                        navigator = params.navigator,
                                        appSnackbarHostState = params.appSnackbarHostState,
                                        staff = it,
                                        ownedIds = followedStaffIds.ownerIds,
                                        followedIds = followedStaffIds.otherIds,
                                        loginUsername = login.username,
                                        canCompare = true,
                                    )
                                )
                            )
                        }
                    )
                )

                // Replaces Loading only on the path where both results are present.
                staffDirectoryUiModel = StaffDirectoryUiModel.Data(
                    toolbar = toolbar,
                    departmentSelector = departmentSelector,
                    searchResultsUiModel = searchResults,
                )
            }
        }
        // Returns either Loading or the assembled Data for the current composition.
        return staffDirectoryUiModel
    }
}
