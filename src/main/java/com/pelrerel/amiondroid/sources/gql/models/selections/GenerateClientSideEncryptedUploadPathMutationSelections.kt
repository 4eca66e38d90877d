package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.Argument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.nullable
import com.pelrerel.amiondroid.sources.gql.models.type.GenerateUserUploadPathPayload
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.UserUploadPath

/**
 * Requests an upload target for a file encrypted on the client: a presigned URL plus the key name,
 * plaintext key and iv used for that encryption.
 */
object GenerateClientSideEncryptedUploadPathMutationSelections {
  private val __userUploadPath = listOf(
    GraphQlField(
      "presignedUrl", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "keyName", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "plaintextKey", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "iv", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    )
  )

  private val __generateClientSideEncryptedUploadPath = listOf(
    GraphQlField(
      "userUploadPath", UserUploadPath.type, emptyList(), emptyList(), __userUploadPath
    )
  )

  /**
   * contentMd5 and contentLength are taken from variables and sent as one input object, so both
   * must describe the encrypted bytes that will be uploaded.
   */
  val __root: List<MappingKeys> = listOf(
    GraphQlField(
      "generateClientSideEncryptedUploadPath",
      GenerateUserUploadPathPayload.type.nullable(), emptyList(), listOf(
        Argument(
          "input", mapOf(Pair("contentMd5", SemaphoreState("contentMd5")),
            Pair("contentLength", SemaphoreState("contentLength"))), false, false
        )
      ), __generateClientSideEncryptedUploadPath
    )
  )
}
