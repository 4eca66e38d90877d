/*
 * Drives the paging screen: init seeds the chosen contact and a full remaining-characters label,
 * and onPageTextChanged rewrites the input, label and label colour on each edit. sendPage runs the
 * use case, and its completion block posts a snackbar event and navigates up. All state changes go
 * through updateUiState with copies of PageUiState.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

import android.app.Application
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SendPageUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

class PageViewModel(
    application: Application,
    private val navigator: Navigator,
    private val sendPageUseCase: SendPageUseCase
) : BaseViewModel<PageUiState>(application, PageUiState()),
    PageUiAction,
    UiEventProducer<PageUiEvent> by BaseUiEventProducer() {

    /**
     * Goes negative once the text exceeds the limit; for example, 150 characters gives -10.
     */
    private fun String.remainingChars() = MAXIMUM_TEXT_LENGTH - this.length
    fun goBack() { navigator.navigate(NavTarget.NavigateUpTarget) }

    fun init(participant: PageUiState.PageContactUiModel) {
        updateUiState {
            uiState.copy(
                pageContact = participant,
                charactersText = getQuantityString(R.plurals.remaining_characters, MAXIMUM_TEXT_LENGTH)
            )
        }
    }

    fun onPageTextChanged(input: String) {
        // Skips identical text so repeated callbacks with the same value produce no new state.
        if (input == uiState.pageTextInput) return
        // Exactly 140 characters still shows 0 in the normal colour; only a negative count
        // switches the label to the error colour.
        updateUiState { uiState ->
            uiState.copy(
                pageTextInput = input,
                charactersText = getQuantityString(R.plurals.remaining_characters, input.remainingChars()),
                charactersTextColorAttr = if (input.remainingChars() >= 0) R.attr.colorSecondaryVariant else R.attr.colorError
            )
        }
    }

    override fun sendPage(pagingId: Long, body: String) {
        launchUseCase(
            useCase = sendPageUseCase,
            params = SendPageUseCase.Params(pagingId, body)) {
            postUiEvent(PageUiEvent.ShowSnackBar(getString(R.string.page_sent_snackbar_message)))
            goBack()
        }
    }
}
