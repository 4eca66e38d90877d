/*
 * Immutable screen state holding the entered login text, whether next is enabled, and any error to
 * show.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class AddNewLoginUiModel(
    val loginInput: String,
    val enableNext: Boolean,
    val showError: Boolean,
    val errorText: String,
) : UiModel
