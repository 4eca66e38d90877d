/*
 * Encrypts plain bytes with AES in GCM mode using a Base64 key and IV, holds the ciphertext in an
 * anonymous shared-memory MemoryFile, and hands that to FileHelper to produce a temporary File.
 * run drives encryptFile, which feeds writeMemoryFile, and any exception along the way becomes
 * EncryptFileFailed.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import android.os.MemoryFile
import android.util.Base64
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.utils.FileHelper
import org.koin.core.annotation.Factory
import java.io.File
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Factory
class CreateEncryptedFileUseCase(private val fileHelper: FileHelper) :
    ParamsUseCase<CreateEncryptedFileUseCase.EncryptedFileDataModel, CreateEncryptedFileUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, EncryptedFileDataModel> {
        return try {
            val encryptedFile = encryptFile(params.plainBytes, params.iv, params.key)
            val tempFile = fileHelper.createEncryptedTemporaryFile(
                encryptedFile,
                params.temporaryFileName
            )

            Either.success(EncryptedFileDataModel(file = tempFile))
        } catch (e: Exception) {
            // Malformed Base64, a key of an unsupported length or a failed write all land here,
            // and the original cause is dropped.
            Either.error(EncryptFileFailed)
        }
    }

    private fun encryptFile(data: List<Byte>, iv: String, key: String): MemoryFile {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val ivSpec = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
        val secretKeySpec = SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
        // In GCM mode doFinal appends the authentication tag, so the ciphertext is longer than the
        // plain bytes.
        val encryptedBytes = cipher.doFinal(data.toByteArray())

        return writeMemoryFile(encryptedBytes)
    }

    private fun writeMemoryFile(byteArray: ByteArray): MemoryFile {
        // The MemoryFile is sized exactly to the ciphertext, and writeBytes copies it from offset
        // 0 of the array to offset 0 of the file.
        val memoryFile = MemoryFile(UUID.randomUUID().toString(), byteArray.size)
        memoryFile.writeBytes(byteArray, 0, 0, byteArray.size)

        return memoryFile
    }

    object EncryptFileFailed : Failure.DataFailure("Encryption failed")

    data class Params(val plainBytes: List<Byte>, val temporaryFileName: String, val iv: String, val key: String)
    data class EncryptedFileDataModel(val file: File)
}
