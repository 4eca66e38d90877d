/*
 * Koin-created presenter that wraps the what's-new UI model around an event handler, where every
 * user event pops this screen off the navigation back stack.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewUiModel.Event
import org.koin.core.annotation.Factory

@Factory
class WhatsNewPresenterImpl : WhatsNewPresenter {
    @Composable
    override fun present(params: WhatsNewPresenter.Params): WhatsNewUiModel {
        // Confirm and cancel fall into one branch, so either event just leaves the screen.
        val eventHandler = EventHandler<Event> { event ->
            when (event) {
                is Event.OnConfirm,
                is Event.OnCancel,
                -> params.navigator.popBackStack()
            }
        }
        return WhatsNewUiModel(eventHandler)
    }
}
