/*
 * Lists the page screen's one-off events; the only one carries snackbar text.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class PageUiEvent : UiEvent {
    data class ShowSnackBar(val message: String) : PageUiEvent()
}
