/*
 * Attachment payload whose equals and hashCode compare the image by its bytes. A data class would
 * otherwise compare ByteArray fields by reference.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

data class AttachmentPost(
  val fileName: String,
  val fileType: String,
  val image: ByteArray
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AttachmentPost

    if (fileName != other.fileName) return false
    if (fileType != other.fileType) return false
    if (!image.contentEquals(other.image)) return false

    return true
  }

  /**
   * Hashes the fields in the order equals checks them, so posts that are equal always have equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = fileName.hashCode()
    result = 31 * result + fileType.hashCode()
    result = 31 * result + image.contentHashCode()
    return result
  }
}
