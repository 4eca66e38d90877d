package com.pelrerel.amiondroid.presentation.features.update.optional

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import org.koin.core.annotation.Factory

/**
 * Presenter implementation for the optional update screen.
 * Opens the Play Store and allows dismissal.
 *
 * @param intentNavigator Interface for navigating to the Play Store
 */
@Factory
class OptionalUpdatePresenterImpl(
    private val intentNavigator: IntentNavigator,
) : OptionalUpdatePresenter {

    /**
     * Composable so the presenter runs inside composition; a new handler and model are built on
     * every recomposition, as nothing here is remembered.
     */
    @Composable
    override fun present(params: OptionalUpdatePresenter.Params): OptionalUpdateUiModel {
        val eventHandler = EventHandler<OptionalUpdateUiModel.Event> { event ->
            when (event) {
                is OptionalUpdateUiModel.Event.OnCTAClicked -> {
                    // The update button only leaves for the Play Store; this screen stays on the
                    // back stack, so returning shows it again.
                    intentNavigator.openPlayStore()
                }

                is OptionalUpdateUiModel.Event.OnDismiss -> {
                    // Dismissing only pops this screen, so the user continues on the previous
                    // destination without updating.
                    params.navigator.popBackStack()
                }
            }
        }

        return OptionalUpdateUiModel(
            eventHandler = eventHandler
        )
    }
}
