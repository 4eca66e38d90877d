/*
 * Reads and writes the JSON response of ConversationsQuery through a tree of nested adapters. Data
 * holds an optional user, User holds an optional profile and an optional conversations page, and
 * the page holds required pageInfo and an optional list of nodes. Each fromJson loops over the
 * object's keys with selectName against its RESPONSE_NAMES, keeps the value read for each index,
 * and builds the model once the loop breaks. Each toJson writes the same keys in list order. Node
 * passes the rest of each conversation object to the fragment adapter by rewinding the reader, so
 * Conversations must wrap Node in a buffered obj(true).
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.ConversationsQuery
import com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragmentImpl_ResponseAdapter

object ConversationsQuery_ResponseAdapter {
  object Data : Adapter<ConversationsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsQuery.Data {
      // Stays null when the key is missing or JSON null; Data accepts both because user is
      // nullable.
      var user: ConversationsQuery.User? = null

      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, and any other result
        // ends the loop, so keys are matched by name whatever order they arrive in.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConversationsQuery.Data(user)
      
    }

    /**
     * Only names and values are written here; the obj wrapper used by callers opens and closes the
     * surrounding JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConversationsQuery.Data,
    ) {
      writer.name("user")
      User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
      
    }
    
    /**
     * Each position must match a when branch in fromJson: 0 fills user.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "user"  
    )
  }

  object User : Adapter<ConversationsQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsQuery.User {
      var profile: ConversationsQuery.Profile? = null
      var conversations: ConversationsQuery.Conversations? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profile = Profile.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> conversations = Conversations.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ConversationsQuery.User(profile, conversations)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConversationsQuery.User,
    ) {
      writer.name("profile")
      Profile.obj(false).nullable().toJson(writer, customScalarAdapters, value.profile)
      writer.name("conversations")
      Conversations.obj(false).nullable().toJson(writer, customScalarAdapters, value.conversations)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "profile",
      "conversations"  
    )
  }

  object Profile : Adapter<ConversationsQuery.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsQuery.Profile {
      var uuid: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uuid is non-null in the model, so a response without a uuid key throws
      // NullPointerException here instead of producing a Profile.
      return ConversationsQuery.Profile(uuid!!)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConversationsQuery.Profile,
    ) {
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "uuid"  
    )
  }

  object Conversations : Adapter<ConversationsQuery.Conversations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsQuery.Conversations {
      var pageInfo: ConversationsQuery.PageInfo? = null
      // The outer nullable allows a null list and the inner nullable allows null entries, so
      // [node, null] becomes a two-element list whose second item is null.
      var nodes: List<ConversationsQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo has no nullable wrapper and the !! below requires it, so every conversations
          // object must carry it.
          0 -> pageInfo = PageInfo.obj(false).fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each node object, which lets Node.fromJson rewind and read the same
          // object a second time.
          1 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ConversationsQuery.Conversations(pageInfo!!, nodes)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConversationsQuery.Conversations,
    ) {
      writer.name("pageInfo")
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "nodes"  
    )
  }

  object PageInfo : Adapter<ConversationsQuery.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsQuery.PageInfo {
      // hasNextPage is required by the !! below, while endCursor left missing stays null, the same
      // as an explicit JSON null.
      var hasNextPage: Boolean? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConversationsQuery.PageInfo(hasNextPage!!, endCursor)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConversationsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "hasNextPage",
      "endCursor"  
    )
  }

  /**
   * Reads __typename first, then reads the same object again for ConversationFragment, so one JSON
   * object fills both the typename and the fragment; a missing __typename makes the !! throw.
   */
  object Node : Adapter<ConversationsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind the fragment adapter would start after the keys the loop already
      // consumed and could miss its own fields.
      reader.rewind()
      val conversationFragment =
          ConversationFragmentImpl_ResponseAdapter.ConversationFragment.fromJson(reader,
          customScalarAdapters)

      return ConversationsQuery.Node(__typename!!, conversationFragment)
      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConversationsQuery.Node,
    ) {
      // The fragment writes its fields into the same object right after __typename, so the output
      // stays one flat object instead of a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationFragmentImpl_ResponseAdapter.ConversationFragment.toJson(writer,
          customScalarAdapters, value.conversationFragment)
      
    }
    
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"  
    )
  }
}
