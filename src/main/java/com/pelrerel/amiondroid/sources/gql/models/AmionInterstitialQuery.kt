/*
 * Describes one GraphQL query that fetches a single ad by uuid and maps the JSON answer into
 * nested data classes. Apollo reads id, document and name to send the operation, calls
 * serializeVariables to write the uuid, and parses the response with adapter into Data. The data
 * classes, the response adapter, the selections object and OPERATION_DOCUMENT describe one shape,
 * so a field added to one must be added to all.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.adapter.AmionInterstitialQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.AmionInterstitialQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.AmionInterstitialQuerySelections
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate

/**
 * Apollo query for the interstitial ad with the given uuid; the adsAd field is read under the
 * alias ad.
 */
data class AmionInterstitialQuery(
  val uuid: String,
) : Query<AmionInterstitialQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The only variable is uuid, taken from this instance, so two queries built with equal uuids
   * send identical variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AmionInterstitialQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the object adapter without buffering the reader, so Data is read in stream
   * order.
   */
  override fun adapter(): Adapter<Data> = AmionInterstitialQuery_ResponseAdapter.Data.obj(false)

  /**
   * Root of the compiled selection tree, typed as the schema's Query type; it lists the same
   * fields the document text selects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.pelrerel.amiondroid.sources.gql.models.type.Query.type
  ).selections(AmionInterstitialQuerySelections.__root).build()

  /**
   * ad is nullable, so a response with no ad for the uuid still parses into Data(ad = null).
   */
  data class Data(
    val ad: Ad?,
  ) : Query.Data

  /**
   * Only the fragment that matches __typename is set.
   */
  data class Ad(
    val __typename: String,
    val onActivities_Activity: OnActivities_Activity?,
    val onAds_Article: OnAds_Article?,
  )

  /**
   * Filled when __typename is Activities_Activity; template, the two enable flags and content are
   * always present here, while refType, refId and shareUrl may be null.
   */
  data class OnActivities_Activity(
    val id: String,
    val uuid: String,
    val refType: String?,
    val refId: String?,
    val template: Activities_CardTemplate,
    val enableLikes: Boolean,
    val enableShares: Boolean,
    val shareUrl: String?,
    val content: Content,
  )

  /**
   * preview may be null, and when present only its FullContent variant carries a url.
   */
  data class Content(
    val id: String,
    val uuid: String,
    val headline: String,
    val refId: String,
    val preview: Preview?,
    val likesCount: Int,
    val userLiked: Boolean,
  )

  data class Preview(
    val __typename: String,
    val onFullContent: OnFullContent?,
  )

  data class OnFullContent(
    val url: String,
  )

  /**
   * Filled when __typename is Ads_Article; it carries just an id and the url of the content.
   */
  data class OnAds_Article(
    val uuid: String,
    val contentUrl: String,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT; the two change together.
     */
    const val OPERATION_ID: String =
        "7c3a2fec3ae2d0dd1f440c56b02ba1fe3be55476c5a8a37d693a0006413e03df"

    /**
     * Built on each access; the alias ad and the fixed arguments article: false and channel:
     * AMION_NATIVE live only in this text, so changing them means editing the document, and the id
     * with it.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query AmionInterstitial(${'$'}uuid: ID!) { ad: adsAd(article: false, channel: AMION_NATIVE, uuid: ${'$'}uuid) { __typename ... on Activities_Activity { id uuid refType refId template enableLikes enableShares shareUrl content { id uuid headline refId preview { __typename ... on FullContent { url } } likesCount userLiked } } ... on Ads_Article { uuid contentUrl } } }"

    const val OPERATION_NAME: String = "AmionInterstitial"
  }
}
