package com.pelrerel.amiondroid.presentation.features.whoison.otherissue

import com.pelrerel.amiondroid.presentation.bases.UiState
import kotlinx.serialization.Serializable

/**
 * Screen state of the other-issue screen: the text typed so far, and whether it may be submitted.
 */
data class OtherIssueUiState(
    val inputText: String = "",
    val enableSubmitButton: Boolean = false
) : UiState {

    /**
     * The shift the issue is about, passed to the screen as a serialized argument.
     */
    @Serializable
    data class ShiftIssueUiModel(
        val id: Long,
        val day: String?
    )
}
