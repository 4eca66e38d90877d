/*
 * Holds the screen state as two independent parts. The toolbar is either default or in search mode
 * with the current query. The results are either loading or a list of departments, each with a
 * username, display name and enabled flag.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import support.DisplayText

data class DepartmentsFtueUiModel(
    val toolbar: Toolbar,
    val results: Results,
) : UiModel {

    interface Toolbar : UiModel {

        object Default : Toolbar

        data class Search(val searchInput: String) : Toolbar
    }

    interface Results : UiModel {

        object Loading : Results

        data class Departments(val departments: List<Department>) : Results
    }

    data class Department(val username: String, val name: DisplayText, val enabled: Boolean) : UiModel
}
