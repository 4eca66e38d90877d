/*
 * Holds the state of the environments list: every environment item with its selection flag, an
 * optional search query, a paging callback and a loading flag. It exposes only the items whose
 * names match the query.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.presentation.bases.RecyclerUiModel
import com.pelrerel.amiondroid.presentation.bases.UiModel

data class EnvironmentsListUiModel(
    val allItems: List<EnvironmentItemUiModel> = emptyList(),
    val query: String? = null,
    override val loadNextPage: () -> Unit = {},
    private val isLoading: Boolean = false,
) : RecyclerUiModel<EnvironmentsListUiModel.EnvironmentItemUiModel> {

    data class EnvironmentItemUiModel(
        val environment: Environment,
        val selected: Boolean,
    ) : UiModel

    override fun isLoading() = isLoading

    // This is computed once when the instance is built, so showing a new query means creating a
    // new copy of this model.
    override val itemUiModels: List<EnvironmentItemUiModel> = allItems.filter(::filterFunction)

    private fun filterFunction(item: EnvironmentItemUiModel): Boolean {
        // This is a case-insensitive substring match on the environment name; for example, query
        // "dev" keeps an environment named "Staging-DEV".
        return item.environment.name.contains(query ?: "", true)
    }
}
