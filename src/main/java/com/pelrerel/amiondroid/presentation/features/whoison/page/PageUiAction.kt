/*
 * Declares sending a page message to a participant by numeric id.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

import com.pelrerel.amiondroid.presentation.bases.UiAction

interface PageUiAction : UiAction {
    fun sendPage(id: Long, message: String)
}
