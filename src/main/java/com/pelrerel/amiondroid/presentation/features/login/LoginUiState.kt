/*
 * Immutable login screen state whose defaults describe the starting point: loading, with no URL
 * yet.
 */
package com.pelrerel.amiondroid.presentation.features.login

import com.pelrerel.amiondroid.presentation.bases.UiState
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel

data class LoginUiState(
    val generalWebViewUiModel: GeneralWebViewUiModel = GeneralWebViewUiModel(),
    val isLoading: Boolean = true,
    val initUrl: String = "",
    val isSelectorVisible: Boolean = false,
    val hasError: Boolean = false,
    val handledByAuth: Boolean = false
): UiState {
    /**
     * Derived once at construction; copy() builds a new instance, so it is recomputed. Example:
     * isLoading=false and isSelectorVisible=false gives false.
     */
    val isSelectorContainerVisible: Boolean = isLoading || isSelectorVisible
}
