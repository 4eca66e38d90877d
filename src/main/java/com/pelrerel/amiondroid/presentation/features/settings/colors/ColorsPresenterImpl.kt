/*
 * Turns the staff member's stored schedule color into UI state for a color picker. It loads the
 * color through a use case and falls back to assigning a random color when loading returned an
 * error. It returns Loading until a color is known. Each palette entry from ColorResourceHelper
 * becomes an item whose event saves that color and then leaves the screen.
 */
package com.pelrerel.amiondroid.presentation.features.settings.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.SetColorForStaffUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class ColorsPresenterImpl(
    private val colorResourceHelper: ColorResourceHelper,
    private val getColorForStaffUseCase: GetColorForStaffUseCase,
    private val setColorForStaffUseCase: SetColorForStaffUseCase,
    private val assignRandomColorForStaffUseCase: AssignRandomColorForStaffUseCase,
) : ColorsPresenter {

    @Composable
    override fun present(params: ColorsPresenter.Params): ColorsUiModel {
        // The scope is tied to this composition, so a save still running when the presenter leaves
        // composition is cancelled with it.
        val scope = rememberCoroutineScope()

        // A null value means the load has not produced a result yet, which ends in the Loading
        // return below.
        val colorDataModel = getColorForStaffUseCase.launchUseCase(
            params = GetColorForStaffUseCase.Params(params.selectedStaffId, params.selectedAccountUserName),
        ).value

        // When no color could be loaded for the staff member, a random one is assigned
        val currentColor = colorDataModel?.let { either ->
            if (either.errorOrNull() == null) {
                // Reached only when errorOrNull is null, the case in which getOrThrow yields the
                // loaded color.
                either.getOrThrow()
            } else {
                // The random assignment is read like the load: until it arrives, or if it fails,
                // currentColor is null and Loading is returned.
                assignRandomColorForStaffUseCase.launchUseCase(
                    params = AssignRandomColorForStaffUseCase.Params(params.selectedStaffId, params.selectedAccountUserName),
                ).value
                    ?.getOrNull()
            }
        } ?: return ColorsUiModel.Loading

        // Built with remember and no keys, so the list and its selected flags come from the first
        // currentColor that reaches this point.
        val colors = remember {
            // Each palette map entry becomes one item: the key is the display name, and the value
            // is the color int compared with currentColor.value.
            colorResourceHelper.colors.map {
                ColorsUiModel.Data.Color(
                    name = it.key,
                    color = it.value,
                    selected = currentColor.value == it.value,
                    events = EventHandler { event ->
                        when (event) {
                            ColorsUiModel.Data.Color.Event.OnColorChanged -> scope.launch {
                                // The save is awaited before popBackStack in the same coroutine,
                                // so the screen closes only after the save call returns.
                                setColorForStaffUseCase(SetColorForStaffUseCase.Params(params.selectedStaffId, it.value, params.selectedAccountUserName))
                                params.navigator.popBackStack()
                            }
                        }
                    },
                )
            }
        }

        return ColorsUiModel.Data(
            colors = colors,
            events = EventHandler { event ->
                when (event) {
                    ColorsUiModel.Data.Event.OnBack -> params.navigator.popBackStack()
                    // Logs the screen under the settings product with the schedule color name.
                    ColorsUiModel.Data.Event.OnTrackScreen -> params.analytics.trackScreen(Product.SETTINGS, AnalyticsNames.schedule_color)
                }
            },
        )
    }
}
