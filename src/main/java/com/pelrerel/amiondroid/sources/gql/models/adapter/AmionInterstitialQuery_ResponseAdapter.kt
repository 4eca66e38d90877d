/*
 * Converts the JSON response of AmionInterstitialQuery into its Kotlin model objects and back,
 * with one Apollo Adapter object per selection level. Data reads the optional ad, and Ad and
 * Preview first read __typename. They then rewind the reader and read the same JSON object again
 * through each fragment adapter whose type condition matches. OnActivities_Activity nests Content,
 * which nests Preview, which nests OnFullContent. Fields a model requires are asserted with !!
 * after the read loop, so a missing one fails with a NullPointerException rather than producing a
 * partial object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST")

package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.pelrerel.amiondroid.sources.gql.models.AmionInterstitialQuery

object AmionInterstitialQuery_ResponseAdapter {
  object Data : Adapter<AmionInterstitialQuery.Data> {
    /**
     * selectName gives the position of the next matching key in this list, and any other result
     * ends the read loop, so the list order must match the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("ad")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.Data {
      var ad: AmionInterstitialQuery.Ad? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The ad object is read buffered (obj(true)) because the Ad adapter rewinds it;
          // nullable() turns a JSON null into a null ad, and an absent key also leaves ad null.
          0 -> ad = Ad.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AmionInterstitialQuery.Data(
        ad = ad
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.Data,
    ) {
      writer.name("ad")
      // The key is always written, so a null ad comes out as an explicit JSON null rather than
      // being omitted.
      Ad.obj(true).nullable().toJson(writer, customScalarAdapters, value.ad)
    }
  }

  object Ad : Adapter<AmionInterstitialQuery.Ad> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.Ad {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is collected in this first pass; other keys in the object are left for
          // the fragment adapters to pick up after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment conditions below are decided from __typename, so an object without it cannot
      // be resolved and fails here with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var onActivities_Activity: AmionInterstitialQuery.OnActivities_Activity? = null
      // Each fragment is tested independently, so zero, one or both fragment fields can be set.
      // For example, __typename "Ads_Article" fails this test, leaves onActivities_Activity null,
      // and passes the next one, so only onAds_Article is filled.
      if (possibleTypes("Activities_Activity").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above already consumed the object's keys; rewinding returns to the start of the
        // same object so the fragment adapter can read its own fields, which relies on the
        // buffered reader supplied by obj(true).
        reader.rewind()
        onActivities_Activity = OnActivities_Activity.fromJson(reader, customScalarAdapters)
      }
      var onAds_Article: AmionInterstitialQuery.OnAds_Article? = null
      if (possibleTypes("Ads_Article").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAds_Article = OnAds_Article.fromJson(reader, customScalarAdapters)
      }
      // When neither condition matches, the Ad carries only its __typename with both fragment
      // fields null.
      return AmionInterstitialQuery.Ad(
        __typename = __typename,
        onActivities_Activity = onActivities_Activity,
        onAds_Article = onAds_Article
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.Ad,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object right after __typename, flattening
      // the fragments back into one object the way fromJson read them.
      if (value.onActivities_Activity != null) {
        OnActivities_Activity.toJson(writer, customScalarAdapters, value.onActivities_Activity!!)
      }
      if (value.onAds_Article != null) {
        OnAds_Article.toJson(writer, customScalarAdapters, value.onAds_Article!!)
      }
    }
  }

  object OnActivities_Activity : Adapter<AmionInterstitialQuery.OnActivities_Activity> {
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "refType", "refId", "template", "enableLikes", "enableShares", "shareUrl",
        "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.OnActivities_Activity {
      var id: String? = null
      var uuid: String? = null
      var refType: String? = null
      var refId: String? = null
      var template: com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate? = null
      var enableLikes: Boolean? = null
      var enableShares: Boolean? = null
      var shareUrl: String? = null
      var content: AmionInterstitialQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // refType, refId and shareUrl use the nullable string adapter and stay nullable in the
          // model, while the other scalars are required.
          2 -> refType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> refId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The card template is decoded by the Activities_CardTemplate response adapter; it is
          // required, so a missing template fails at the !! below.
          4 -> template = com.pelrerel.amiondroid.sources.gql.models.type.adapter.Activities_CardTemplate_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> enableLikes = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> enableShares = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> shareUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Content is read unbuffered (obj(false)) because its adapter never rewinds; it is not
          // wrapped in nullable(), so a JSON null here is not accepted as a missing content.
          8 -> content = Content.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! enforces that the key was present, so a response lacking id, uuid, template,
      // enableLikes, enableShares or content throws here, after the whole object has been
      // consumed.
      return AmionInterstitialQuery.OnActivities_Activity(
        id = id!!,
        uuid = uuid!!,
        refType = refType,
        refId = refId,
        template = template!!,
        enableLikes = enableLikes!!,
        enableShares = enableShares!!,
        shareUrl = shareUrl,
        content = content!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.OnActivities_Activity,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("refType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refType)
      writer.name("refId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refId)
      writer.name("template")
      com.pelrerel.amiondroid.sources.gql.models.type.adapter.Activities_CardTemplate_ResponseAdapter.toJson(writer, customScalarAdapters, value.template)
      writer.name("enableLikes")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enableLikes)
      writer.name("enableShares")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enableShares)
      writer.name("shareUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
      writer.name("content")
      // toJson writes every key in a fixed order, including the nullable ones as JSON null, so the
      // output always has all nine fields.
      Content.obj(false).toJson(writer, customScalarAdapters, value.content)
    }
  }

  object OnAds_Article : Adapter<AmionInterstitialQuery.OnAds_Article> {
    val RESPONSE_NAMES: List<String> = listOf("uuid", "contentUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.OnAds_Article {
      var uuid: String? = null
      var contentUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both uuid and contentUrl are required; if either key is missing, the !! throws instead of
      // building an article.
      return AmionInterstitialQuery.OnAds_Article(
        uuid = uuid!!,
        contentUrl = contentUrl!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.OnAds_Article,
    ) {
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("contentUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentUrl)
    }
  }

  object Content : Adapter<AmionInterstitialQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "headline", "refId", "preview", "likesCount", "userLiked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.Content {
      var id: String? = null
      var uuid: String? = null
      var headline: String? = null
      var refId: String? = null
      var preview: AmionInterstitialQuery.Preview? = null
      var likesCount: Int? = null
      var userLiked: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> headline = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> refId = StringAdapter.fromJson(reader, customScalarAdapters)
          // preview is the only optional field of Content; it is buffered because the Preview
          // adapter rewinds to resolve its FullContent fragment.
          4 -> preview = Preview.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> likesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> userLiked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Apart from preview, every field is asserted present, so likesCount and userLiked cannot
      // come back null.
      return AmionInterstitialQuery.Content(
        id = id!!,
        uuid = uuid!!,
        headline = headline!!,
        refId = refId!!,
        preview = preview,
        likesCount = likesCount!!,
        userLiked = userLiked!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.Content,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("headline")
      StringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("refId")
      StringAdapter.toJson(writer, customScalarAdapters, value.refId)
      writer.name("preview")
      // A null preview is written as an explicit JSON null under the preview key.
      Preview.obj(true).nullable().toJson(writer, customScalarAdapters, value.preview)
      writer.name("likesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likesCount)
      writer.name("userLiked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userLiked)
    }
  }

  object Preview : Adapter<AmionInterstitialQuery.Preview> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.Preview {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Ad, __typename is required here because the FullContent condition below is evaluated
      // against it.
      check(__typename != null) {
        "__typename was not found"
      }
      var onFullContent: AmionInterstitialQuery.OnFullContent? = null
      // When the typename does not satisfy FullContent, onFullContent stays null and the Preview
      // keeps only its __typename.
      if (possibleTypes("FullContent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // This rewind restarts the buffered preview object so OnFullContent can read url from the
        // keys already passed over.
        reader.rewind()
        onFullContent = OnFullContent.fromJson(reader, customScalarAdapters)
      }
      return AmionInterstitialQuery.Preview(
        __typename = __typename,
        onFullContent = onFullContent
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.Preview,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onFullContent != null) {
        OnFullContent.toJson(writer, customScalarAdapters, value.onFullContent!!)
      }
    }
  }

  object OnFullContent : Adapter<AmionInterstitialQuery.OnFullContent> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery.OnFullContent {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required, so a matching FullContent preview without a url key fails here.
      return AmionInterstitialQuery.OnFullContent(
        url = url!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: AmionInterstitialQuery.OnFullContent,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
