package com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * Toolbar state is either a titled default bar or an editable search box; each variant carries its
 * own handler, so events from one mode cannot be sent while in the other.
 */
sealed interface SearchToolbarUiModel : UiModel {
    /**
     * Default mode has no search box, so it reports an empty input rather than keeping the last
     * query.
     */
    fun input(): String = when (this) {
        is Default -> ""
        is Search -> this.input
    }

    /* ===== DATA CLASSES ===== */
    /**
     * @param title: visible label of the toolbar
     * @param eventHandler: to emit event to the view
     */
    data class Default(val title: String, val eventHandler: EventHandler<Event>) : SearchToolbarUiModel {
        sealed interface Event : UiEvent {
            data object OnBack : Event
            data object OnEnterSearchMode : Event
        }
    }

    /**
     * @param hint: hint to display for the search box
     * @param input: input that the user entered
     * @param eventHandler: to emit event to the view
     */
    data class Search(val hint: String, val input: String, val eventHandler: EventHandler<Event>) : SearchToolbarUiModel {
        sealed interface Event : UiEvent {
            data object OnExitSearchMode : Event
            data object OnClearSearchInput : Event
            /**
             * Carries the full new text of the box, not a single keystroke.
             */
            data class OnSearchInputChange(val input: String) : Event
        }
    }
}
