/*
 * Defines a GraphQL mutation that sends a file's MD5 and byte length and gets back an upload path
 * for a client-side encrypted upload. The mutation hands Apollo its id, name and query text from
 * the companion object. It writes its two properties as variables through the variables adapter
 * and reads the reply through the response adapter into Data. Data wraps a UserUploadPath that may
 * be null.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.adapter.GenerateClientSideEncryptedUploadPathMutation_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.GenerateClientSideEncryptedUploadPathMutation_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.GenerateClientSideEncryptedUploadPathMutationSelections

/**
 * contentMd5 and contentLength fill the non-null $contentMd5 and $contentLength variables of the
 * operation document.
 */
data class GenerateClientSideEncryptedUploadPathMutation(
    val contentMd5: String,
    val contentLength: Int
) : Mutation<GenerateClientSideEncryptedUploadPathMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The root field is the "data" object on the schema's Mutation type, built with the generated
     * selections that Apollo uses to parse the response.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.pelrerel.amiondroid.sources.gql.models.type.Mutation.type)
            .selections(selections = GenerateClientSideEncryptedUploadPathMutationSelections.__root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GenerateClientSideEncryptedUploadPathMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The Data adapter is wrapped as an object adapter with buffering turned off.
     */
    override fun adapter(): Adapter<GenerateClientSideEncryptedUploadPathMutation.Data> =
            GenerateClientSideEncryptedUploadPathMutation_ResponseAdapter.Data.obj(false)

    /**
     * Response that provides an upload path for a client-side encrypted file upload.
     */
    data class GenerateClientSideEncryptedUploadPath(
        val userUploadPath: UserUploadPath?
    )

    /**
     * Fields match the selection set presignedUrl, keyName, plaintextKey and iv, and none may be
     * null. The whole object may still be null, so callers must check it.
     */
    data class UserUploadPath(
        val presignedUrl: String,
        val keyName: String,
        val plaintextKey: String,
        val iv: String
    )

    data class Data(
        val generateClientSideEncryptedUploadPath: GenerateClientSideEncryptedUploadPath
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
                "f27bd465db6e0c6bfd733251d3a6f0d6582e2c6f46142decbc720412133cb661"

        const val OPERATION_NAME: String = "GenerateClientSideEncryptedUploadPath"

        /**
         * The text is built on each access, and ${'$'} puts a literal dollar sign into the string
         * so Kotlin does not interpolate it.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation GenerateClientSideEncryptedUploadPath(${'$'}contentMd5: String!, " +
                "${'$'}contentLength: Int!) { generateClientSideEncryptedUploadPath(input: {" +
                " contentMd5: ${'$'}contentMd5 contentLength: ${'$'}contentLength } ) { " +
                "userUploadPath { presignedUrl keyName plaintextKey iv } } }"
    }
}
