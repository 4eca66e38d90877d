/*
 * Builds the toolbar's UI model from two saved state values: a search-mode flag and the input
 * text. It returns a Search model while the flag is set and a Default model otherwise. Events from
 * each model's handler write those states. The next composition then returns the other variant or
 * the updated text.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel.Default.Event.OnBack
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel.Default.Event.OnEnterSearchMode
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel.Search.Event.OnClearSearchInput
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel.Search.Event.OnExitSearchMode
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel.Search.Event.OnSearchInputChange
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on each request. The class has no fields, so all state lives in the
 * composition.
 */
@Factory
class SearchToolbarPresenterImpl : SearchToolbarPresenter {

    @Composable
    override fun present(params: SearchToolbarPresenter.Params): SearchToolbarUiModel {
        // rememberSaveable keeps both values across recomposition and saved-state restore, so
        // search mode and typed text survive recreation.
        val searchMode = rememberSaveable { mutableStateOf(false) }
        val searchInput = rememberSaveable { mutableStateOf("") }

        if (searchMode.value) {
            return SearchToolbarUiModel.Search(
                hint = params.hint,
                input = searchInput.value,
                eventHandler = EventHandler<SearchToolbarUiModel.Search.Event> { event ->
                    when (event) {
                        OnClearSearchInput -> searchInput.value = ""
                        OnExitSearchMode -> {
                            // The input is cleared before leaving, so entering search mode again
                            // starts with an empty field rather than the old query.
                            searchInput.value = ""
                            searchMode.value = false
                        }
                        is OnSearchInputChange -> searchInput.value = event.input
                    }
                }
            )
        } else {
            return SearchToolbarUiModel.Default(
                title = params.title,
                eventHandler = EventHandler<SearchToolbarUiModel.Default.Event> { event ->
                    when (event) {
                        // Back pops the navigator stack directly and leaves the saved search state
                        // as it is.
                        OnBack -> params.navigator.popBackStack()
                        OnEnterSearchMode -> searchMode.value = true
                    }
                }
            )
        }
    }
}
