/*
 * Builds the groups onboarding screen state from the draft configuration and the account's groups,
 * and wires user events to navigation and analytics. The composable present loads the draft
 * configuration first and only then the groups for its base account, returning Loading until both
 * results are available. It then lists groups with shifts under one header per type. Tapping a
 * group goes through handleGroupEvents, which asks for the next setup step for the draft with that
 * group and navigates there.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class GroupsFtuePresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val getDraftConfigurationUseCase: GetDraftConfigurationUseCase,
    private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
) : GroupsFtuePresenter {

    @Composable
    override fun present(params: GroupsFtuePresenter.Params): GroupsFtueUiModel {
        // Remembered so group taps launch into a scope tied to this composition; the coroutines
        // started by handleGroupEvents run in it.
        val scope = rememberCoroutineScope()
        // Shared by the Loading and Data models, so back and screen tracking work before the data
        // has loaded.
        val eventHandler: EventHandler<GroupsFtueUiModel.Event> = EventHandler { event ->
            when (event) {
                GroupsFtueUiModel.Event.OnBack -> params.navigator.popBackStack()
                GroupsFtueUiModel.Event.OnTrackScreen -> params.analytics.trackScreen(
                    product = Product.WHOS_ON,
                    screen = AnalyticsNames.setup_group,
                )
            }
        }

        // The early return below skips the groups request until the draft is known, because its
        // account username comes from the draft.
        val draftConfigurationResult by getDraftConfigurationUseCase.launchUseCase()
        val draftConfiguration = draftConfigurationResult?.getOrNull()
            ?: return GroupsFtueUiModel.Loading(eventHandler = eventHandler)

        // Requires the draft's baseAccount to be set; a null value makes the non-null assertion
        // throw here.
        val groupsResult by getGroupsUseCase.launchUseCase(
            params = GetGroupsUseCase.Params(
                accountUsername = draftConfiguration.config.baseAccount!!.username,
            ),
        )
        val groups = groupsResult?.getOrNull() ?: return GroupsFtueUiModel.Loading(eventHandler = eventHandler)

        // Only groups with shifts are listed; default-type groups come first within the list
        val items: List<GroupsFtueUiModel.Data.Item> = groups
            .filter { it.hasShifts }
            .sortedByDescending { it.isDefaultType() }
            .groupBy { it.type }
            .flatMap { (type, groups) ->
                val list = mutableListOf<GroupsFtueUiModel.Data.Item>()
                // Example: types ordered m, c give Header(m), m's groups, Header(c), c's groups.
                // groupBy keeps keys in first-seen order, so the type of the first group after
                // sorting leads the list.
                list.add(GroupsFtueUiModel.Data.Item.Header(label = typeToString(type)))
                list.addAll(groups.map { group ->
                    GroupsFtueUiModel.Data.Item.Group(
                        label = group.name,
                        eventHandler = handleGroupEvents(
                            scope = scope,
                            params = params,
                            group = group,
                            draftConfiguration = draftConfiguration,
                        )
                    )
                })
                list
            }

        return GroupsFtueUiModel.Data(
            items = items,
            eventHandler = eventHandler,
        )
    }

    private fun handleGroupEvents(
        scope: CoroutineScope,
        params: GroupsFtuePresenter.Params,
        group: GroupDataModel,
        draftConfiguration: DraftConfigurationDataModel,
    ): EventHandler<GroupsFtueUiModel.Data.Item.Group.Event> = EventHandler { event ->
        when (event) {
            // Each tap launches its own coroutine, so repeated taps request the next step again. A
            // failed or null result leaves the user on this screen without navigating.
            GroupsFtueUiModel.Data.Item.Group.Event.OnSelectGroup -> scope.launch {
                getDraftConfigurationNextStepUseCase(
                    draftConfiguration.updateGroup(newGroup = group)
                ).getOrNull()?.let { step ->
                    params.navigator.toWrapper().navigateToStep(step)
                }
            }
        }
    }

    /**
     * Maps the one-character group type codes to localized labels. Any code not listed, including
     * an empty string, falls back to the unknown-type string.
     */
    private fun typeToString(type: String): String = resourceFetcher.getString(
        when (type) {
            "c" -> R.string.groups_type_c
            "m" -> R.string.groups_type_m
            "o" -> R.string.groups_type_o
            "-" -> R.string.groups_type_other
            "r" -> R.string.groups_type_r
            "v" -> R.string.groups_type_v
            else -> R.string.groups_type_unknown
        }
    )
}
