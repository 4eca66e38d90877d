/*
 * Contract for one screen action: submitIssue, which takes a text string.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.otherissue

import com.pelrerel.amiondroid.presentation.bases.UiAction

interface OtherIssueUiAction : UiAction {
    fun submitIssue(text: String)
}
