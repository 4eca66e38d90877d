/*
 * Describes a list's item models plus paging hooks; defaults mean not loading, with no next page.
 */
package com.pelrerel.amiondroid.presentation.bases

interface RecyclerUiModel<uiModel : UiModel> : UiModel {
    fun isLoading(): Boolean = false

    val hasNextPage: Boolean
        get() = false

    val loadNextPage: () -> Unit
        get() = {}

    val itemUiModels: List<uiModel>
}
