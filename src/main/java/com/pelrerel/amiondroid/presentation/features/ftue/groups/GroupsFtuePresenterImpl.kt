/*
 * Builds the groups step of the first-time flow as a composable presenter. It loads the account's
 * groups through GetGroupsUseCase and returns Loading until a result is available. It then lists
 * the groups that have shifts, putting the default-type group first under its own header. Once
 * groups are loaded, it handles group selection, which may persist the choice before navigating
 * through the shared FtueFlowState, and screen tracking. Toolbar back pops the back stack.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.groups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.composables.onToolbarBack
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueUiEvent.OnSelectGroup
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueUiEvent.OnTrackScreen
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueUiModel.Data
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueUiModel.Data.Item.Group
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueUiModel.Data.Item.Header
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueUiModel.Loading
import com.pelrerel.amiondroid.presentation.features.ftue.popBackStack
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, so each injection gets a new instance.
 */
@Factory
class GroupsFtuePresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val setCurrentGroupsUseCase: SetCurrentGroupUseCase
) : GroupsFtuePresenter {

    @Composable
    override fun present(params: GroupsFtuePresenter.Params): GroupsFtueUiModel {
        // Called on every composition before the load check, so back handling is set up in the
        // Loading state as well.
        onToolbarBack(params.screen.events) { params.screen.navigator.popBackStack(params.activityHelper) }
        // The request uses the account username held in the flow state; query stays null until the
        // use case produces a result.
        val query by launchUseCase(
            useCase = getGroupsUseCase,
            params = GetGroupsUseCase.Params(params.ftueFlowState.accountUsername)
        )

        // If query is null or getOrNull yields null, the elvis at the end returns Loading;
        // otherwise the let block always returns Data.
        query?.getOrNull()?.let { groups ->

            params.screen.events.collect { event ->
                when (event) {
                    is OnSelectGroup -> {
                        // The chosen group is stored only when the flow asks for intermediate
                        // selections to be kept; navigation below happens either way.
                        if (params.ftueFlowState.persistIntermediateSelections)
                            setCurrentGroupsUseCase(SetCurrentGroupUseCase.Params(event.id))

                        // An end step of END or YOUR_SCHEDULE leads to YOUR_SCHEDULE; any other
                        // end step leads to FOLLOW_SCHEDULES.
                        val nextStep = when (params.ftueFlowState.end) {
                            FtueStep.END, FtueStep.YOUR_SCHEDULE -> FtueStep.YOUR_SCHEDULE
                            else -> FtueStep.FOLLOW_SCHEDULES
                        }

                        params.ftueFlowState.navigate(
                            navigator = params.screen.navigator,
                            activityHelper = params.activityHelper,
                            step = nextStep
                        )
                    }

                    is OnTrackScreen -> {

                        params.screen.analytics.trackScreen(
                            Product.WHOS_ON,
                            AnalyticsNames.setup_group
                        )
                    }
                }
            }

            // Default group goes first, followed by the main groups header
            return Data(
                items = groups.filter { it.hasShifts }
                    .sortedByDescending { it.type == DEFAULT_GROUP_TYPE }
                    .flatMap {
                        // The sort places default-type groups first because true sorts above
                        // false. The sort is stable, so the other groups keep their fetched order.
                        // For example, [A, B default, C] becomes Header, Group B, Header, Group A,
                        // Group C. If there is no default group, no headers appear.
                        if (it.type == DEFAULT_GROUP_TYPE) {
                            // The default group's label is a formatted string that takes the group
                            // name as its argument.
                            listOf(
                                Header(resourceFetcher.getString(R.string.groups_default_header)),
                                Group(
                                    id = it.id,
                                    label = resourceFetcher.getString(
                                        R.string.groups_default_label,
                                        it.name
                                    )
                                ),
                                Header(resourceFetcher.getString(R.string.groups_main_header)),
                            )
                        } else {
                            listOf(
                                Group(
                                    id = it.id,
                                    label = it.name
                                )
                            )
                        }
                    }
            )
        } ?: return Loading
    }
}
