/*
 * Describes a file's name, size, type and URL, with a stream of its bytes.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

import java.io.InputStream

data class FileInfoDataModel(
    val fileName: String,
    val fileSize: Int,
    val type: String,
    val url: String,
    val inputStream: InputStream
)
