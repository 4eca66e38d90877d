/*
 * Uploads a local file to a presigned URL in a single HTTP PUT, with the given fileType as its
 * Content-Type, and reports success as any 2xx response.
 */
package com.pelrerel.amiondroid.sources.fileUpload

import com.pelrerel.amiondroid.domain.features.messaging.sources.FileUploadSource

import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.annotation.Single

@Single
class FileUploadSourceImpl : FileUploadSource {

    override suspend fun uploadAttachment(fileType: String, file: File, presignedUrl: String): Boolean {
        val headers: Map<String, String> = mapOf("Content-Type" to fileType)
        // A malformed URL throws here, before the try, so the exception reaches the caller instead
        // of producing false.
        val url = URL(presignedUrl)


        // Opening and using the connection both run on the IO dispatcher
        val con = withContext(Dispatchers.IO) {
            url.openConnection()
        }
        val connection = con as HttpURLConnection
        return withContext(Dispatchers.IO) { try {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            // Fixed-length mode sets the body size to file.length(), so the bytes written below
            // must match that count; the whole file is read into memory at once.
            connection.setFixedLengthStreamingMode(file.length())

            headers.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }

            val outputStream = DataOutputStream(connection.outputStream)
            outputStream.write(file.readBytes())
            outputStream.flush()
            outputStream.close()

            val responseCode = connection.responseCode
            // For example, a 200 or 204 response gives true, and a 403 gives false.
            responseCode in 200..299
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            connection.disconnect()
        } }
    }
}
