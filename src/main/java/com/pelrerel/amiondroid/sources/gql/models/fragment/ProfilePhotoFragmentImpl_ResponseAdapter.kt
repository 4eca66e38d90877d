/*
 * Reads and writes the profile photo fragment, one adapter object for each level: the fragment,
 * the connection, each edge, its node and the node's image. Every fromJson loops over selectName,
 * fills its fields from the matching index, then builds the data class. Child levels are reached
 * through obj(false), which opens and closes the nested JSON object around the child adapter;
 * nullable() lets a JSON null through, and list() reads an array. The top ProfilePhotoFragment
 * adapter opens no object of its own, so it reads from whatever object its caller is on, such as a
 * profile or a participant.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the profile photo fragment, one object a level of its selection set.
 */
object ProfilePhotoFragmentImpl_ResponseAdapter {
  object ProfilePhotoFragment : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment> {
    /**
     * The position of each name is the index selectName returns and the when branch matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("profilePhotoConnection")

    /**
     * Reads profilePhotoConnection from the current object without opening one, so a parent
     * adapter can call it on its own object after a rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment {
      var profilePhotoConnection: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.ProfilePhotoConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profilePhotoConnection = ProfilePhotoConnection.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The connection is the only required field at this level; a missing profilePhotoConnection
      // key throws here.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment(
        profilePhotoConnection = profilePhotoConnection!!
      )
    }

    /**
     * Writes the key straight into the caller's open object, which keeps the fragment flat inside
     * its parent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment) {
      writer.name("profilePhotoConnection")
      ProfilePhotoConnection.obj(false).toJson(writer, customScalarAdapters, value.profilePhotoConnection)
    }
  }

  /**
   * The connection level holds only the edges array.
   */
  object ProfilePhotoConnection : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.ProfilePhotoConnection> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.ProfilePhotoConnection {
      var edges: List<com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: the whole array may be null, and each element may be null or
          // an Edge object; for example [null, {"node": null}] becomes listOf(null, Edge(node =
          // null)).
          0 -> edges = Edge.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // edges stays null when the key is absent, with no error, because the field is nullable.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.ProfilePhotoConnection(
        edges = edges
      )
    }

    /**
     * Writes with the same adapter chain as fromJson, so a null list or null element is written
     * back as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.ProfilePhotoConnection) {
      writer.name("edges")
      Edge.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One edge of the connection, carrying at most one node.
   */
  object Edge : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Edge {
      var node: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null node gives Edge(node = null) rather than a failure.
          0 -> node = Node.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Edge) {
      writer.name("node")
      Node.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * A photo node: whether the photo was uploaded, and its image.
   */
  object Node : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("uploaded", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Node {
      var uploaded: Boolean? = null
      var image: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Image? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // uploaded is required; the !! below throws if the key is missing, while a present image
          // key may hold null.
          0 -> uploaded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // image stays null when the key is absent or null, but a node without uploaded cannot be
      // built.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Node(
        uploaded = uploaded!!,
        image = image
      )
    }

    /**
     * The image is written as JSON null when absent, so the key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Node) {
      writer.name("uploaded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.uploaded)
      writer.name("image")
      Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * The image level holds only its url, which may be null.
   */
  object Image : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Image {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter takes a JSON null as a null url instead of failing.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Image(
        url = url
      )
    }

    /**
     * A null url is written as JSON null, matching what fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
