/*
 * Converts a message fragment between its JSON response form and the MessageFragment model, in
 * both directions. The message adapter reads its scalar fields itself and hands nested objects to
 * the Participants, Sender and AttachmentsWithMetadatum adapters. Participants passes each list
 * element to Edge, and Edge passes its node to Node. Node and Sender read only __typename, then
 * rewind and parse the same JSON object again through the participant fragment adapter, so they
 * are always wrapped with obj(true) to buffer that object. Required fields are asserted non-null
 * after each read loop, so a missing required key throws instead of producing a partial object.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.DateTimeAdapter
import java.util.Date

object MessageFragmentImpl_ResponseAdapter {

  object MessageFragment : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment> {
    /**
     * The position of each name is the index selectName returns, and the when branches below
     * depend on it. For example, "createdAt" is index 2. A new field must be appended here and
     * given a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "createdAt", "subject", "body", "participants", "sender", "attachmentsWithMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment {
      var id: String? = null
      var uuid: String? = null
      var createdAt: Date? = null
      var subject: String? = null
      var body: String? = null
      var participants: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Participants? = null
      var sender: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Sender? = null
      var attachmentsWithMetadata: List<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.AttachmentsWithMetadatum?>? = null

      // Keys may arrive in any order. Each known key fills its variable, and a selectName result
      // that matches no branch ends the loop. A key that appears twice keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          3 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Participants is unbuffered because its adapter never rewinds. Sender must be buffered
          // because its adapter rewinds to read the participant fragment.
          5 -> participants = Participants.obj(false).fromJson(reader, customScalarAdapters)
          6 -> sender = Sender.obj(true).fromJson(reader, customScalarAdapters)
          // Two levels of nullability: the attachment list itself may be null, and so may each
          // element inside it.
          7 -> attachmentsWithMetadata = ListAdapter(
            AttachmentsWithMetadatum.obj(false).nullable()).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, uuid, createdAt, participants and sender are force-unwrapped, so an absent or null key
      // throws here. subject, body and attachmentsWithMetadata simply stay null.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment(
        id = id!!,
        uuid = uuid!!,
        createdAt = createdAt!!,
        subject = subject,
        body = body,
        participants = participants!!,
        sender = sender!!,
        attachmentsWithMetadata = attachmentsWithMetadata
      )
    }

    /**
     * Writes names and values in a fixed order, independent of the order they were read in. This
     * method never opens or closes the object itself, so that must be done around it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("createdAt")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("participants")
      Participants.obj(false).toJson(writer, customScalarAdapters, value.participants)
      writer.name("sender")
      // Uses the same buffered wrapping as the read path. Nullable fields such as subject and body
      // are written as explicit nulls rather than omitted.
      Sender.obj(true).toJson(writer, customScalarAdapters, value.sender)
      writer.name("attachmentsWithMetadata")
      ListAdapter(AttachmentsWithMetadatum.obj(false).nullable()).nullable().toJson(writer, customScalarAdapters, value.attachmentsWithMetadata)
    }
  }

  object Participants : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Participants> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Participants {
      var edges: List<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Edge?>? = null

      // Only index 0 ("edges") keeps the loop going. If the key is absent, edges stays null, which
      // the model accepts.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Both the edge list and each edge in it may be null.
        edges = ListAdapter(Edge.obj(false).nullable()).nullable().fromJson(reader, customScalarAdapters)
      }

      return com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Participants(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Participants) {
      writer.name("edges")
      ListAdapter(Edge.obj(false).nullable()).nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads one participant entry: the read flag plus the participant node.
   */
  object Edge : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("isRead", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Edge {
      var isRead: Boolean? = null
      var node: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Node rewinds. Wrapped as nullable so a JSON null node becomes a null
          // field instead of being parsed.
          1 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isRead is required and throws if it is missing. node may be null.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Edge(
        isRead = isRead!!,
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Edge) {
      writer.name("isRead")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Node {
      var __typename: String? = null

      // Only __typename is collected on this pass. The participant's own fields are picked up by
      // the second pass after rewind.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      return reader.run {
        // Read the same object again as the participant fragment.
        rewind()
        // rewind only works because Edge wrapped this adapter with obj(true). An unbuffered reader
        // would already have consumed the object.
        val messageParticipantFragment = MessageParticipantFragmentImpl_ResponseAdapter.MessageParticipantFragment.fromJson(reader, customScalarAdapters)
        // Throws if __typename was absent, even when the fragment parse succeeded.
        com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Node(
          __typename = __typename!!,
          messageParticipantFragment = messageParticipantFragment
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not
      // nested under their own key, which mirrors how they were read.
      MessageParticipantFragmentImpl_ResponseAdapter.MessageParticipantFragment.toJson(writer, customScalarAdapters, value.messageParticipantFragment)
    }
  }

  /**
   * Uses the same two-pass read as Node. The difference is that the sender field itself is
   * non-null in MessageFragment.
   */
  object Sender : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Sender> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Sender {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      return reader.run {
        // Read the same object again as the participant fragment.
        rewind()
        val messageParticipantFragment = MessageParticipantFragmentImpl_ResponseAdapter.MessageParticipantFragment.fromJson(reader, customScalarAdapters)
        // __typename is forced non-null. A missing key throws after the fragment has already been
        // parsed.
        com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Sender(
          __typename = __typename!!,
          messageParticipantFragment = messageParticipantFragment
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.Sender) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MessageParticipantFragmentImpl_ResponseAdapter.MessageParticipantFragment.toJson(writer, customScalarAdapters, value.messageParticipantFragment)
    }
  }

  object AttachmentsWithMetadatum : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.AttachmentsWithMetadatum> {
    /**
     * The index order must match the when branches. For example, "processing" is 3 and
     * "originalUrl" is 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("fileName", "fileSize", "contentType", "processing", "thumbnailUrl", "originalUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.AttachmentsWithMetadatum {
      var fileName: String? = null
      var fileSize: Int? = null
      var contentType: String? = null
      var processing: Boolean? = null
      var thumbnailUrl: String? = null
      var originalUrl: String? = null

      // Keys may arrive in any order, and reading stops at the first selectName result that has no
      // branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fileSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> processing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // fileName, fileSize and contentType may be null. processing, thumbnailUrl and originalUrl
      // are required and throw if absent.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.AttachmentsWithMetadatum(
        fileName = fileName,
        fileSize = fileSize,
        contentType = contentType,
        processing = processing!!,
        thumbnailUrl = thumbnailUrl!!,
        originalUrl = originalUrl!!
      )
    }

    /**
     * Writes every field, including null optional ones, in the order of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment.AttachmentsWithMetadatum) {
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("fileSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fileSize)
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("processing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.processing)
      writer.name("thumbnailUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
}
