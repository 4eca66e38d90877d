/*
 * Builds the UI model for a searchable department picker used in a configuration setup flow. The
 * account username comes from the params or, when they lack one, from a draft configuration loaded
 * once. That username drives the department fetch. The search toolbar's state filters and
 * highlights the list. Selecting a department either opens this screen again one level deeper,
 * returns a result to the caller, or writes the choice into the draft and moves to the draft's
 * next step. Which of these happens depends on whether a draft was loaded.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.highlightText
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class DepartmentsFtuePresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val searchToolbarPresenter: SearchToolbarPresenter,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val getDraftConfigurationUseCase: GetDraftConfigurationUseCase,
    private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
) : DepartmentsFtuePresenter {

    @Composable
    override fun present(params: DepartmentsFtuePresenter.Params): DepartmentsFtueUiModel {
        val coroutineScope = rememberCoroutineScope()
        val toolbarUiModel = searchToolbarPresenter.present(
            SearchToolbarPresenter.Params(
                navigator = params.navigator,
                title = resourceFetcher.getString(R.string.departments_ftue_title),
                hint = "",
            ),
        )
        // Stays null unless the effect below loads a draft. A null draft later selects the
        // navigate-or-return path, not the draft-update path.
        var draftConfig by remember { mutableStateOf<DraftConfigurationDataModel?>(null) }
        // Keyed on draftConfig, so the state is rebuilt once the draft arrives. The params value
        // still wins whenever it is non-null.
        var baseAccountUserName by remember(draftConfig) {
            mutableStateOf(params.baseAccountUserName ?: draftConfig?.config?.baseAccount?.username)
        }
        // Reruns only when the params username changes. It fetches the draft only when that
        // username is null or empty; if the fetch fails, getOrNull leaves the draft null.
        LaunchedEffect(params.baseAccountUserName) {
            if (params.baseAccountUserName.isNullOrEmpty()) {
                draftConfig = getDraftConfigurationUseCase().getOrNull()
            }
        }
        // Without a username from either source the screen stays Loading. This includes a failed
        // draft fetch or a draft with no base account username.
        return if (baseAccountUserName.isNullOrEmpty()) {
            DepartmentsFtueUiModel.Loading
        } else {
            // Keyed by username, so choosing another account refetches. A null result counts as
            // still loading further down.
            val departmentsResult by getDepartmentsUseCase.launchUseCase(
                params = GetDepartmentsUseCase.Params(accountUsername = baseAccountUserName!!),
                key = baseAccountUserName,
            )
            // A failed fetch yields an empty list. With the Default toolbar every department
            // shows. Otherwise blank input shows none, and other input keeps case-insensitive
            // prefix matches: input "car" keeps "Cardiology" but drops "Pediatric Cardiology".
            val departments = departmentsResult?.getOrNull().orEmpty().filter {
                if (toolbarUiModel is SearchToolbarUiModel.Default) {
                    true
                } else {
                    toolbarUiModel.input().isNotBlank() && it.name.startsWith(toolbarUiModel.input(), true)
                }
            }
            DepartmentsFtueUiModel.Data(
                toolbar = toolbarUiModel,
                results = if (departmentsResult != null) {
                    DepartmentsFtueUiModel.Data.Results.Departments(
                        departments = departments.map { department ->
                            DepartmentsFtueUiModel.Data.Results.Departments.Department(
                                name = highlightText(department.name, toolbarUiModel.input()) {
                                    if (!department.isActive()) {
                                        append(" ${resourceFetcher.getString(R.string.inactive_account_suffix)}")
                                    }
                                },
                                enabled = department.isActive(),
                                eventHandler = EventHandler { event ->
                                    when (event) {
                                        DepartmentsFtueUiModel.Data.Results.Departments.Department.Event.OnSelectDepartment -> {
                                            coroutineScope.launch {
                                                // Inactive departments are ignored here as well as
                                                // being shown disabled.
                                                if (department.isActive().not()) return@launch
                                                // A null draft means no draft was loaded because the
                                                // username came from the params.
                                                if (draftConfig == null) {
                                                    // A department with sub-departments pushes this same
                                                    // screen keyed to its own username, so the user can
                                                    // drill down one level per selection.
                                                    if (department.departmentsCount > 0) {
                                                        params.navigator.navigate(
                                                            DepartmentsFtueScreenDestination(
                                                                baseAccountUserName = department.username,
                                                            ),
                                                        )
                                                    } else {
                                                        // A leaf department returns its username to the
                                                        // caller together with the flag false.
                                                        params.result.navigateBack(department.username, false)
                                                    }
                                                } else {
                                                    // The draft copy holding the chosen department is
                                                    // passed to the next-step use case. Navigation
                                                    // happens only when that use case succeeds; a
                                                    // failure leaves the user on this screen.
                                                    draftConfig!!.updateDepartment(department)
                                                        .run {
                                                            getDraftConfigurationNextStepUseCase(this)
                                                                .getOrNull()
                                                                ?.let {
                                                                    params.navigator.toWrapper().navigateToStep(it)
                                                                }
                                                        }
                                                }
                                            }
                                        }
                                    }
                                },
                            )
                        },
                    )
                } else {
                    DepartmentsFtueUiModel.Data.Results.Loading
                },
                eventHandler = EventHandler { event ->
                    when (event) {
                        // Records this screen under the WHOS_ON product with the setup_department
                        // screen name.
                        DepartmentsFtueUiModel.Data.Event.OnTrackScreen -> {
                            params.analytics.trackScreen(
                                product = Product.WHOS_ON,
                                screen = AnalyticsNames.setup_department,
                            )
                        }
                    }
                },
            )
        }
    }
}
