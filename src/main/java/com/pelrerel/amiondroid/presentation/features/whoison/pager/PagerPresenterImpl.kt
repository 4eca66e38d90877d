/*
 * Builds the pager screen's state in Compose, keeping the typed message in remembered state and
 * deriving send availability, the remaining-character text and the over-limit flag from it on each
 * recomposition. UI events update that text, close the screen, or send the page. Sending is
 * launched on the injected AppScope, and the screen pops back at once.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.SendPageUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class PagerPresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val sendPageUseCase: SendPageUseCase,
) : PagerPresenter {

    @Composable
    override fun present(params: PagerPresenter.Params): PagerUiModel {
        var inputValue by remember { mutableStateOf("") }
        // Both empty input and input over the limit disable sending: 0 or 141 characters gives
        // false, while 1 or 140 gives true.
        val sendEnabled = inputValue.length in 1..MAX_CHAR_LENGTH
        val recipient = "${params.staffName} ${params.pagerNumber}"

        // The plural count is 140 minus the length, so 150 characters passes -10 while
        // overCharacterLimit is true.
        return PagerUiModel(
            sendEnabled = sendEnabled,
            recipient = recipient,
            shiftName = params.shiftName,
            input = inputValue,
            characterLimit = resourceFetcher.getQuantityString(
                R.plurals.remaining_characters,
                MAX_CHAR_LENGTH - inputValue.length,
            ),
            overCharacterLimit = inputValue.length > MAX_CHAR_LENGTH,
            eventHandler = EventHandler { event ->
                when (event) {
                    is PagerUiModel.Event.OnInputChange -> inputValue = event.input
                    PagerUiModel.Event.OnCancel -> params.navigator.popBackStack()
                    PagerUiModel.Event.OnSend -> {
                        appScope.launch {
                            sendPageUseCase(SendPageUseCase.Params(params.staffId, inputValue))
                        }
                        // Navigation does not wait for the send, and no result is reported here.
                        params.navigator.popBackStack()
                    }
                }
            },
        )
    }
}
