/*
 * Pairs a file's details with a key name that stays reassignable.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

data class AttachmentInfoDataModel(
    val fileInfo: FileInfoDataModel,
    var keyName: String
)
