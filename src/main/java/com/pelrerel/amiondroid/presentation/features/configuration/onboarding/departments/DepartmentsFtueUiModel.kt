/*
 * Models the screen state as a sealed tree: Loading first, then Data, which holds a search
 * toolbar, a nested Results state and a screen-level event handler. Results is either still
 * loading or a list of departments, and each department has its own handler.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel
import androidx.compose.ui.text.AnnotatedString

sealed interface DepartmentsFtueUiModel : UiModel {
    data object Loading : DepartmentsFtueUiModel
    data class Data(
        val toolbar: SearchToolbarUiModel,
        val results: Results,
        val eventHandler: EventHandler<Event>,
    ) :
        DepartmentsFtueUiModel {
            sealed interface Event : UiEvent {
                data object OnTrackScreen: Event
            }

        /**
         * Results has its own Loading case separate from the outer one, so Data with its toolbar
         * can exist while the list is still pending.
         */
        sealed interface Results : UiModel {

            data object Loading : Results

            data class Departments(
                val departments: List<Department>,
            ) : Results {
                data class Department(
                    val name: AnnotatedString,
                    val enabled: Boolean,
                    val eventHandler: EventHandler<Event>,
                ) : UiModel {
                    /**
                     * OnSelectDepartment carries no payload; the selected row is identified by
                     * which Department's eventHandler receives it.
                     */
                    sealed interface Event : UiEvent {
                        data object OnSelectDepartment : Event
                    }
                }
            }
        }
    }
}
