/*
 * Selection tree for the mutation that returns an upload path: one non-null payload field taking
 * an input object, holding a nullable userUploadPath made of four non-null strings.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.GenerateUserUploadPathPayload
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.UserUploadPath

object GenerateClientSideEncryptedUploadPathMutationSelections {
  /**
   * All four fields are non-null, so whenever userUploadPath is present, each of presignedUrl,
   * keyName, plaintextKey and iv is present too.
   */
  private val __userUploadPath = listOf(
    CompiledField.Builder("presignedUrl", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("keyName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("plaintextKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("iv", GraphQLString.type.notNull()).build()
  )

  private val __generateClientSideEncryptedUploadPath = listOf(
    CompiledField.Builder("userUploadPath", UserUploadPath.type).selections(__userUploadPath).build()
  )

  /**
   * The input argument is an object whose two fields are filled from the contentMd5 and
   * contentLength variables. The map keys are the schema's input field names and must match it
   * exactly.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("generateClientSideEncryptedUploadPath", GenerateUserUploadPathPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("input", mapOf(Pair("contentMd5", CompiledVariable("contentMd5")),
            Pair("contentLength", CompiledVariable("contentLength")))).build()
      )).selections(__generateClientSideEncryptedUploadPath).build()
  )
}
