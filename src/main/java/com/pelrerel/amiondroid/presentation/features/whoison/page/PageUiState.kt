/*
 * Holds the immutable state of the page-composing screen; whether sending is enabled and the send
 * button's tint are derived from the typed text each time a copy is built.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

import androidx.annotation.AttrRes
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.UiState
import kotlinx.serialization.Serializable

data class PageUiState(
    val pageTextInput: String = "",
    val pageContact: PageContactUiModel = PageContactUiModel(),
    val charactersText: String = "",
    @field:AttrRes val charactersTextColorAttr: Int = R.attr.colorSecondaryVariant
) : UiState {
    /**
     * Computed once per instance, so every copy re-evaluates it; for example, 141 characters or
     * text of only spaces gives false.
     */
    val enableSendButton: Boolean = !pageTextInput.isNullOrBlank() && pageTextInput.length <= 140
    @get:AttrRes val sendButtonTintColor: Int = if (enableSendButton) R.attr.colorSurface else R.attr.colorPrimary

    @Serializable
    data class PageContactUiModel(
        val id: Long = 0L,
        val staffName: String = "",
        val shiftName: String = "",
        val pager: String = ""
    )
}
