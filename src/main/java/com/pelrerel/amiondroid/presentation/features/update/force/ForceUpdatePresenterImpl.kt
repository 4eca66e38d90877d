/*
 * Builds the force-update screen model and sends its OnCTAClicked event to the store through
 * IntentNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.update.force

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection.
 */
@Factory
class ForceUpdatePresenterImpl(private val intentNavigator: IntentNavigator) :
    ForceUpdatePresenter {

    /**
     * Each call returns a new model whose handler calls openPlayStore on OnCTAClicked.
     */
    @Composable
    override fun present(params: Unit): ForceUpdateUiModel = ForceUpdateUiModel(
        eventHandler = EventHandler<ForceUpdateUiModel.Event> { event ->
            when (event) {
                is ForceUpdateUiModel.Event.OnCTAClicked -> intentNavigator.openPlayStore()
            }
        }
    )
}
