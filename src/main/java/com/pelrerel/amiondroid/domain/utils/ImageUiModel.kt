package com.pelrerel.amiondroid.domain.utils

/**
 * Data class representing an image we gonna display.
 * @properties:
 *      url String
 *      uriTemplate String
 *      isEmpty Boolean
 */

data class ImageUiModel(
    val url: String = "",
    val uriTemplate: String = "",
    val isEmpty: Boolean = url.isEmpty() && uriTemplate.isEmpty()
)
