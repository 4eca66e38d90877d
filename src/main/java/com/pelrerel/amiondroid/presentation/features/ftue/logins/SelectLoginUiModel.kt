package com.pelrerel.amiondroid.presentation.features.ftue.logins

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * A ui model. What the state of the view of a login selection screen is.
 */
data class SelectLoginUiModel(val accounts: List<Account>) : UiModel {
    /**
     * One selectable account row; each row is its own UiModel, and enabled marks whether that row
     * can be chosen.
     */
    data class Account(val username: String, val name: String, val enabled: Boolean) : UiModel
}
