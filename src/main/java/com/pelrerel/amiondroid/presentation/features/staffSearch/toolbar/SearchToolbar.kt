/*
 * Draws the staff search toolbar in one of two modes, chosen by the model's type, and holds no
 * state of its own: every tap and keystroke becomes an event on the model's handler.
 * rememberSearchToolbarScrollBehavior gives a pinned behaviour that either mode can take. In
 * Default, the search button sends OnEnterSearchMode and the toolbar's onClick sends OnBack. In
 * Search, the clear button sends OnClearSearchInput and onClick sends OnExitSearchMode.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar

/**
 * Scroll behaviour shared by a search toolbar and the list under it; pinned, so the bar stays put.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSearchToolbarScrollBehavior(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

/**
 * The staff search toolbar: in Default mode a title with a search button, in Search mode a text
 * box; every action goes out through the model's own handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchToolbar(model: SearchToolbarUiModel, scrollBehavior: TopAppBarScrollBehavior? = null) {
    // The text field shows model.input and only reports changes, so a typed character appears only
    // after the presenter returns a Search model holding it. For example, typing 'a' after 'Sm'
    // sends OnSearchInputChange("Sma"), and the field keeps showing 'Sm' until the new model
    // arrives.
    when (model) {
        is SearchToolbarUiModel.Default -> AmionToolbar(
            title = model.title,
            scrollBehavior = scrollBehavior,
            actions = {
                IconButton(
                    onClick = { model.eventHandler.handle(SearchToolbarUiModel.Default.Event.OnEnterSearchMode) },
                    content = SearchToolbarComposeSingletons.lambda1,
                )
            },
            onClick = { model.eventHandler.handle(SearchToolbarUiModel.Default.Event.OnBack) },
        )

        is SearchToolbarUiModel.Search -> AmionToolbar(
            scrollBehavior = scrollBehavior,
            composableTitle = {
                TextField(
                    value = model.input,
                    onValueChange = { model.eventHandler.handle(SearchToolbarUiModel.Search.Event.OnSearchInputChange(it)) },
                    placeholder = { Text(model.hint) },
                    singleLine = true,
                )
            },
            actions = {
                IconButton(onClick = { model.eventHandler.handle(SearchToolbarUiModel.Search.Event.OnClearSearchInput) }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
            onClick = { model.eventHandler.handle(SearchToolbarUiModel.Search.Event.OnExitSearchMode) },
        )
    }
}
