/*
 * Bundles a presigned upload URL with its initial vector, plain-text key and key name.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

data class EncryptedUploadPathDataModel(
    val presignedUrl: String,
    val initialVector: String,
    val plainTextKey: String,
    val keyName: String
)
