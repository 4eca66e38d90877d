/*
 * Classifies an avatar string: integer text is a resource id, http-prefixed text a URL.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class AvatarUiModel(
    val content: String,
) : UiModel {

    val isResource
        get() = content.toIntOrNull() != null

    val isUrl
        get() = content.startsWith("http")
}
