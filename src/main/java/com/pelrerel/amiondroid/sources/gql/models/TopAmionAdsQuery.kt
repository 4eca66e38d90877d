/*
 * Describes the GraphQL query for the top ad of one ad channel and maps the answer into data
 * classes. Apollo sends it by id, document and name, writes the channel enum through the variables
 * adapter and parses the response with adapter into Data. Each ad in the list is one of three
 * shapes, an activity card, an article or a headline ad, told apart by __typename.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.adapter.TopAmionAdsQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.TopAmionAdsQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.TopAmionAdsQuerySelections
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_ChannelEnum

/**
 * Apollo query for the top ad of one channel; the ad is an activity, an article or a headline ad.
 */
data class TopAmionAdsQuery(
  val channel: Ads_ChannelEnum,
) : Query<TopAmionAdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * channel is the only variable; it is a required enum, so every instance of the query carries
   * one.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopAmionAdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TopAmionAdsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.pelrerel.amiondroid.sources.gql.models.type.Query.type
  ).selections(TopAmionAdsQuerySelections.__root).build()

  /**
   * The list itself may be null, but its elements are non-null; the document asks for limit: 1.
   */
  data class Data(
    val topAds: List<TopAd>?,
  ) : Query.Data

  /**
   * Only the fragment that matches __typename is set.
   */
  data class TopAd(
    val __typename: String,
    val onActivities_Activity: OnActivities_Activity?,
    val onAds_Article: OnAds_Article?,
    val onAds_HeadlineAd: OnAds_HeadlineAd?,
  )

  /**
   * Same activity shape as in the interstitial query; template and content are always present,
   * while refType, refId and shareUrl may be null.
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
   * preview may be null, and only its FullContent variant carries a url.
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
   * Filled when __typename is Ads_Article; just an id and the url of the content.
   */
  data class OnAds_Article(
    val uuid: String,
    val contentUrl: String,
  )

  /**
   * Filled when __typename is Ads_HeadlineAd; all five fields are required, including the
   * disclaimer text shown with the headline.
   */
  data class OnAds_HeadlineAd(
    val id: String,
    val uuid: String,
    val contentUrl: String,
    val sponsoredDisclaimer: String,
    val headline: String,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT; the two change together.
     */
    const val OPERATION_ID: String =
        "d76ed0fad8c8349ce96eb1fb8405ea17ac8681b9553ab261a16e67fc31820fe4"

    /**
     * limit and minVersion are fixed in this text rather than passed as variables, so changing
     * either means editing the document and its id together.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TopAmionAds(${'$'}channel: Ads_ChannelEnum!) { topAds(channel: ${'$'}channel, limit: 1, minVersion: 33) { __typename ... on Activities_Activity { id uuid refType refId template enableLikes enableShares shareUrl content { id uuid headline refId preview { __typename ... on FullContent { url } } likesCount userLiked } } ... on Ads_Article { uuid contentUrl } ... on Ads_HeadlineAd { id uuid contentUrl sponsoredDisclaimer headline } } }"

    const val OPERATION_NAME: String = "TopAmionAds"
  }
}
