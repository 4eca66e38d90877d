package com.pelrerel.amiondroid.domain.features.messaging.sources

import java.io.File

/**
 * Interface to upload a file to a destination.
 */
interface FileUploadSource {

    /**
     * Uploads the file to presignedUrl.
     *
     * @return success
     */
    suspend fun uploadAttachment(
        fileType: String,
        file: File,
        presignedUrl: String,
    ): Boolean
}
