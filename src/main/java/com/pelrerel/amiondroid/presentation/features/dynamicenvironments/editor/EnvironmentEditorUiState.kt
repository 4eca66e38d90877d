/*
 * Immutable state for the environment editor screen: the environment name, its hosts with original
 * and current URLs, and the single-host edit dialog.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.presentation.bases.UiState

data class EnvironmentEditorUiState(
    val environmentName: String = "",
    val hosts: List<Host> = listOf(),
    val editHostDialog: EditHostDialog = EditHostDialog()
) : UiState {

    data class Host(
        val endpoint: DoxEndpoint,
        val name: String,
        val originalUrl: String,
        val url: String,
        val useMaestroHeader: Boolean
    ) {
        /**
         * Computed in the constructor, so copy() with a new url recomputes it; for example,
         * originalUrl "a" with url "b" gives true.
         */
        val edited: Boolean = originalUrl != url
    }

    /**
     * Hidden by default, holding a blank placeholder host on PELREREL.
     */
    data class EditHostDialog(
        val show: Boolean = false,
        val host: Host = Host(DoxEndpoint.PELREREL, "", "", "", false)
    )
}
