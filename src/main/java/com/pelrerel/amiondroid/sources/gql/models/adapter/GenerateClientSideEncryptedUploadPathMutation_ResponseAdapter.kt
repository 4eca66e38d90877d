/*
 * Parses and writes the response of GenerateClientSideEncryptedUploadPathMutation through three
 * nested adapters. Data requires the top-level result, that result holds an optional
 * userUploadPath, and UserUploadPath requires four strings. Each fromJson walks the object's keys
 * with selectName, stores values by index and stops at the first non-matching result. It then
 * checks required fields with !!, so a missing required key throws NullPointerException. Each
 * toJson writes its keys in RESPONSE_NAMES order inside the object opened by obj(false).
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.GenerateClientSideEncryptedUploadPathMutation

object GenerateClientSideEncryptedUploadPathMutation_ResponseAdapter {
  object Data : Adapter<GenerateClientSideEncryptedUploadPathMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateClientSideEncryptedUploadPathMutation.Data {
      // Required: there is no nullable wrapper, and the !! after the loop throws if the key never
      // appeared.
      var generateClientSideEncryptedUploadPath:
          GenerateClientSideEncryptedUploadPathMutation.GenerateClientSideEncryptedUploadPath? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              generateClientSideEncryptedUploadPath = GenerateClientSideEncryptedUploadPath.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GenerateClientSideEncryptedUploadPathMutation.Data(generateClientSideEncryptedUploadPath!!)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateClientSideEncryptedUploadPathMutation.Data,
    ) {
      writer.name("generateClientSideEncryptedUploadPath")
      GenerateClientSideEncryptedUploadPath.obj(false).toJson(writer, customScalarAdapters,
          value.generateClientSideEncryptedUploadPath)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "generateClientSideEncryptedUploadPath"  
    )
  }

  object GenerateClientSideEncryptedUploadPath :
      Adapter<GenerateClientSideEncryptedUploadPathMutation.GenerateClientSideEncryptedUploadPath> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateClientSideEncryptedUploadPathMutation.GenerateClientSideEncryptedUploadPath {
      var userUploadPath: GenerateClientSideEncryptedUploadPathMutation.UserUploadPath? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the response carry null here; the result then holds a null
          // userUploadPath rather than failing.
          0 -> userUploadPath = UserUploadPath.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GenerateClientSideEncryptedUploadPathMutation.GenerateClientSideEncryptedUploadPath(userUploadPath)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateClientSideEncryptedUploadPathMutation.GenerateClientSideEncryptedUploadPath,
    ) {
      writer.name("userUploadPath")
      UserUploadPath.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.userUploadPath)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "userUploadPath"  
    )
  }

  object UserUploadPath : Adapter<GenerateClientSideEncryptedUploadPathMutation.UserUploadPath> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateClientSideEncryptedUploadPathMutation.UserUploadPath {
      // All four stay null until their key is read; any still null after the loop makes the
      // constructor call throw at its !!.
      var presignedUrl: String? = null
      var keyName: String? = null
      var plaintextKey: String? = null
      var iv: String? = null

      while (true) {
        // Keys may arrive in any order because each index maps to one variable; a response that
        // lists iv first yields 3 and fills iv.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> presignedUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> keyName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> plaintextKey = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iv = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GenerateClientSideEncryptedUploadPathMutation.UserUploadPath(presignedUrl!!, keyName!!,
          plaintextKey!!, iv!!)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateClientSideEncryptedUploadPathMutation.UserUploadPath,
    ) {
      writer.name("presignedUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.presignedUrl)
      writer.name("keyName")
      StringAdapter.toJson(writer, customScalarAdapters, value.keyName)
      writer.name("plaintextKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.plaintextKey)
      writer.name("iv")
      StringAdapter.toJson(writer, customScalarAdapters, value.iv)
      
    }
    
    /**
     * Position sets the index matched in fromJson (0 presignedUrl, 1 keyName, 2 plaintextKey, 3
     * iv); reordering this list without changing the when branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "presignedUrl",
      "keyName",
      "plaintextKey",
      "iv"  
    )
  }
}
