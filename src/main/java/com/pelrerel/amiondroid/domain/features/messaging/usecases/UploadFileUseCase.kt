/*
 * Reads a file from a URI, hashes its bytes with MD5 and asks the repository for an encrypted
 * upload slot sized to the file. It then encrypts the bytes with the key and IV from that slot and
 * uploads the encrypted file to the slot's presigned URL. The order is fixed because the digest
 * and size feed the slot request, and the slot's key material feeds encryption. The slot's key
 * name becomes the attachment ID returned with the file info.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import android.util.Base64
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentInfoDataModel
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import com.pelrerel.amiondroid.domain.utils.FileHelper
import java.io.BufferedInputStream
import java.security.MessageDigest
import org.koin.core.annotation.Factory

@Factory
class UploadFileUseCase(
    private val messageRepository: MessageRepository,
    private val fileHelper: FileHelper,
    private val createEncryptedFileUseCase: CreateEncryptedFileUseCase,
) : ParamsUseCase<AttachmentInfoDataModel, UploadFileUseCase.Params> {
    data class Params(
        val id: String,
        val uri: String,
    )

    override suspend fun run(params: Params): Either<Failure, AttachmentInfoDataModel> {
        val info = fileHelper.getInfo(params.uri)

        /**
         * The whole file is read into memory at once, and this one list feeds both the digest and
         * the encryption.
         */
        val fileContent = info.inputStream.buffered().readBytes().toList()

        val md5Digest = getBase64Digest(fileContent)

        val encryptedUpload =
            messageRepository.getEncryptedUploadPath(
                md5Digest,
                fileContent.size,
            )

        var attachmentId = encryptedUpload.keyName

        /**
         * getOrThrow turns an encryption failure into a thrown exception rather than a Failure
         * result.
         */
        val encryptedFile =
            createEncryptedFileUseCase
                .invoke(
                    CreateEncryptedFileUseCase.Params(
                        plainBytes = fileContent,
                        temporaryFileName = params.id,
                        iv = encryptedUpload.initialVector,
                        key = encryptedUpload.plainTextKey,
                    ),
                ).getOrThrow()

        messageRepository.uploadAttachment(
            fileType = info.type,
            file = encryptedFile.file,
            presignedUrl = encryptedUpload.presignedUrl,
        )

        return Either.success(
            AttachmentInfoDataModel(info, attachmentId),
        )
    }

    /**
     * The MD5 digest is always 16 bytes, so the Base64 text is 24 characters ending in "==", with
     * no line breaks.
     */
    private fun getBase64Digest(byteArray: List<Byte>): String =
        Base64.encodeToString(
            MessageDigest
                .getInstance("MD5")
                .digest(
                    byteArray.toByteArray(),
                ),
            Base64.NO_WRAP,
        )
}
