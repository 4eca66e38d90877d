/*
 * Models screen state as a closed hierarchy: either a prompt that may offer skip, or a search
 * holding its input, a loading flag and one of three result outcomes.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import o.zf

sealed interface YourScheduleFtueUiModel : UiModel {

    data class Prompt(
        val showSkip: Boolean
    ) : YourScheduleFtueUiModel

    data class Search(
        val loading: Boolean,
        val searchInput: String,
        val searchResults: SearchResults
    ) : YourScheduleFtueUiModel {

        data class Schedule(
            val id: Long,
            val name: zf,
            val credential: String
        ) : UiModel

        /**
         * Nothing, Results and NoResults are the only cases, so an exhaustive when over them needs
         * no else branch.
         */
        sealed interface SearchResults : UiModel {

            object Nothing : SearchResults

            data class Results(
                val schedules: List<Schedule>
            ) : SearchResults

            data class NoResults(
                val showSkip: Boolean
            ) : SearchResults
        }
    }
}
