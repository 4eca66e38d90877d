/*
 * Builds the department selector state for a login. Accounts with no departments get the hidden
 * model. Other accounts load their departments through the use case and get a required picker. The
 * picked department lives in remembered Compose state, seeded from the pre-selected username. Each
 * item's OnSelect event overwrites that state.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import org.koin.core.annotation.Factory

@Factory
class DepartmentSelectorPresenterImpl(
    private val getDepartmentsUseCase: GetDepartmentsUseCase
) : DepartmentSelectorPresenter {
    @Composable
    override fun present(params: DepartmentSelectorPresenter.Params): DepartmentSelectorUiModel {
        // Returning here skips the department load entirely.
        if (params.login.departmentsCount == 0) return DepartmentSelectorUiModel.Hidden

        val departmentsResult by getDepartmentsUseCase
            .launchUseCase(GetDepartmentsUseCase.Params(accountUsername = params.login.username))

        // departmentsResult is null until the use case delivers, so until then the item list is
        // empty and nothing is selected.
        val departments = departmentsResult?.getOrNull()
        // Keyed on the list, so a new list rebuilds the state from the pre-selection and discards
        // a manual pick.
        val selectedDepartment = remember(departments) {
            mutableStateOf(departments?.firstOrNull { it.username == params.preSelectedDepartmentUsername })
        }

        return DepartmentSelectorUiModel.Required(
            currentSelectedDepartmentUsername = selectedDepartment.value?.username,
            text = selectedDepartment.value?.name,
            hasError = selectedDepartment.value == null && params.preSelectedDepartmentUsername == null,
            departments = departments?.map {
                DepartmentSelectorUiModel.DepartmentSelectorItem(
                    name = it.name,
                    username = it.username,
                    eventHandler = EventHandler(handle = { event ->
                        if (event == DepartmentSelectorUiModel.DepartmentSelectorItem.Event.OnSelect) selectedDepartment.value = departments.firstOrNull { d -> d.username == it.username }
                    })
                )
            } ?: listOf()
        )
    }
}
