/*
 * Converts the response of TopAmionAdsQuery between JSON and its model classes, with one adapter
 * object per nested selection. Data reads the topAds list, and each TopAd first reads only
 * __typename, then rewinds and reads the same JSON object again with every fragment adapter whose
 * type condition matches. Content nests Preview, which uses the same read-the-typename-then-rewind
 * pattern for FullContent. The toJson methods write keys in a fixed order and put fragment fields
 * into the same JSON object as __typename. Required fields are checked with !! after each read
 * loop, so a missing key fails only once the whole object has been read.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.TopAmionAdsQuery
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.adapter.Activities_CardTemplate_ResponseAdapter

object TopAmionAdsQuery_ResponseAdapter {
  object Data : Adapter<TopAmionAdsQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches match, so reordering it without renumbering the branches would put values into
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("topAds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.Data {
      var topAds: List<TopAmionAdsQuery.TopAd>? = null
      while (true) {
        // selectName yields the index of the next key found in RESPONSE_NAMES and skips unknown
        // keys; any other result means the object has ended, and the loop stops.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so that TopAd can rewind over it; if the topAds
          // key is absent or null, the list stays null.
          0 -> topAds = TopAd.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopAmionAdsQuery.Data(
        topAds = topAds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.Data) {
      writer.name("topAds")
      // A null list is written as a JSON null under the topAds key.
      TopAd.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.topAds)
    }
  }

  object TopAd : Adapter<TopAmionAdsQuery.TopAd> {
    /**
     * The first pass reads only __typename, because the fragment to parse cannot be chosen until
     * the type is known.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.TopAd {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A TopAd without __typename cannot be matched to any fragment, so reading stops here with
      // an exception.
      _typename ?: throw IllegalStateException("__typename was not found")

      // Each matching fragment re-reads the same object from the start.
      var onActivities_Activity: TopAmionAdsQuery.OnActivities_Activity? = null
      // Each type condition is tested on its own, so a typename can fill more than one fragment.
      // For example, the typename Ads_Article fails this check, passes the Ads_Article check, and
      // leaves the activity and headline fragments null.
      if (possibleTypes("Activities_Activity").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // The first loop read the object to its end, so without this rewind the fragment adapter
        // would find no fields left to read.
        reader.rewind()
        onActivities_Activity = OnActivities_Activity.fromJson(reader, customScalarAdapters)
      }

      var onAds_Article: TopAmionAdsQuery.OnAds_Article? = null
      if (possibleTypes("Ads_Article").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAds_Article = OnAds_Article.fromJson(reader, customScalarAdapters)
      }

      var onAds_HeadlineAd: TopAmionAdsQuery.OnAds_HeadlineAd? = null
      if (possibleTypes("Ads_HeadlineAd").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAds_HeadlineAd = OnAds_HeadlineAd.fromJson(reader, customScalarAdapters)
      }

      // Fragments whose type did not match stay null, and callers tell the variants apart by
      // checking which one is set.
      return TopAmionAdsQuery.TopAd(
        __typename = _typename,
        onActivities_Activity = onActivities_Activity,
        onAds_Article = onAds_Article,
        onAds_HeadlineAd = onAds_HeadlineAd
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.TopAd) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object as __typename, not under their own
      // key, which matches the flat shape that fromJson reads.
      if (value.onActivities_Activity != null) OnActivities_Activity.toJson(writer, customScalarAdapters, value.onActivities_Activity)
      if (value.onAds_Article != null) OnAds_Article.toJson(writer, customScalarAdapters, value.onAds_Article)
      if (value.onAds_HeadlineAd != null) OnAds_HeadlineAd.toJson(writer, customScalarAdapters, value.onAds_HeadlineAd)
    }
  }

  object OnActivities_Activity : Adapter<TopAmionAdsQuery.OnActivities_Activity> {
    /**
     * Nine fields are read here, and only refType, refId and shareUrl may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "refType", "refId", "template", "enableLikes", "enableShares", "shareUrl", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.OnActivities_Activity {
      var id: String? = null
      var uuid: String? = null
      var refType: String? = null
      var refId: String? = null
      var template: Activities_CardTemplate? = null
      var enableLikes: Boolean? = null
      var enableShares: Boolean? = null
      var shareUrl: String? = null
      var content: TopAmionAdsQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> refType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> refId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The template enum is read through its own adapter, not as a plain string.
          4 -> template = Activities_CardTemplate_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> enableLikes = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> enableShares = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> shareUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Content does not rewind, so it is read unbuffered with obj(false).
          8 -> content = Content.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns a required key that was missing from the JSON into a NullPointerException at
      // this point, after the whole object has already been read.
      return TopAmionAdsQuery.OnActivities_Activity(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.OnActivities_Activity) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("refType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refType)
      writer.name("refId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refId)
      writer.name("template")
      Activities_CardTemplate_ResponseAdapter.toJson(writer, customScalarAdapters, value.template)
      writer.name("enableLikes")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enableLikes)
      writer.name("enableShares")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enableShares)
      writer.name("shareUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
      writer.name("content")
      // The same unbuffered wrapper is used on write so the output has the shape that fromJson
      // expects.
      Content.obj(false).toJson(writer, customScalarAdapters, value.content)
    }
  }

  object OnAds_HeadlineAd : Adapter<TopAmionAdsQuery.OnAds_HeadlineAd> {
    /**
     * All five of these fields are required strings, so a headline ad missing any of them fails to
     * parse.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "contentUrl", "sponsoredDisclaimer", "headline")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.OnAds_HeadlineAd {
      var id: String? = null
      var uuid: String? = null
      var contentUrl: String? = null
      var sponsoredDisclaimer: String? = null
      var headline: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> contentUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sponsoredDisclaimer = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> headline = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no nullable field here, so each value passes through a !! check.
      return TopAmionAdsQuery.OnAds_HeadlineAd(
        id = id!!,
        uuid = uuid!!,
        contentUrl = contentUrl!!,
        sponsoredDisclaimer = sponsoredDisclaimer!!,
        headline = headline!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.OnAds_HeadlineAd) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("contentUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentUrl)
      writer.name("sponsoredDisclaimer")
      StringAdapter.toJson(writer, customScalarAdapters, value.sponsoredDisclaimer)
      writer.name("headline")
      StringAdapter.toJson(writer, customScalarAdapters, value.headline)
    }
  }

  object OnAds_Article : Adapter<TopAmionAdsQuery.OnAds_Article> {
    /**
     * An article carries only these two fields, and both are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("uuid", "contentUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.OnAds_Article {
      var uuid: String? = null
      var contentUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing uuid or contentUrl throws here rather than producing a partly filled article.
      return TopAmionAdsQuery.OnAds_Article(
        uuid = uuid!!,
        contentUrl = contentUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.OnAds_Article) {
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("contentUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentUrl)
    }
  }

  object Content : Adapter<TopAmionAdsQuery.Content> {
    /**
     * Only preview may be null. likesCount is read as an Int and userLiked as a Boolean.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "headline", "refId", "preview", "likesCount", "userLiked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.Content {
      var id: String? = null
      var uuid: String? = null
      var headline: String? = null
      var refId: String? = null
      var preview: TopAmionAdsQuery.Preview? = null
      var likesCount: Int? = null
      var userLiked: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> headline = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> refId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Preview rewinds over its own object, so it must be buffered with obj(true), and a null
          // or absent preview leaves this field null.
          4 -> preview = Preview.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> likesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> userLiked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The required fields are checked here; an absent preview passes through as null.
      return TopAmionAdsQuery.Content(
        id = id!!,
        uuid = uuid!!,
        headline = headline!!,
        refId = refId!!,
        preview = preview,
        likesCount = likesCount!!,
        userLiked = userLiked!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.Content) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("headline")
      StringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("refId")
      StringAdapter.toJson(writer, customScalarAdapters, value.refId)
      writer.name("preview")
      // The write uses the same buffered, nullable wrapper as the read, so a null preview is
      // written as a JSON null.
      Preview.obj(true).nullable().toJson(writer, customScalarAdapters, value.preview)
      writer.name("likesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likesCount)
      writer.name("userLiked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userLiked)
    }
  }

  object Preview : Adapter<TopAmionAdsQuery.Preview> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename in a first pass, then, for a FullContent preview, rewinds and reads the url
     * fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.Preview {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A preview object without __typename stops parsing with an exception.
      _typename ?: throw IllegalStateException("__typename was not found")

      var onFullContent: TopAmionAdsQuery.OnFullContent? = null
      // For any other typename, onFullContent stays null and the Preview keeps only its
      // __typename.
      if (possibleTypes("FullContent").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFullContent = OnFullContent.fromJson(reader, customScalarAdapters)
      }

      return TopAmionAdsQuery.Preview(
        __typename = _typename,
        onFullContent = onFullContent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.Preview) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The url field is written into the same object as __typename, and only when the fragment
      // was present.
      if (value.onFullContent != null) OnFullContent.toJson(writer, customScalarAdapters, value.onFullContent)
    }
  }

  object OnFullContent : Adapter<TopAmionAdsQuery.OnFullContent> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * The only field read is url, and it is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery.OnFullContent {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A FullContent preview without a url throws here.
      return TopAmionAdsQuery.OnFullContent(
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery.OnFullContent) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
