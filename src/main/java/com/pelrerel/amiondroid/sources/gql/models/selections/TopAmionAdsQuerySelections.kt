/*
 * Describes the shape of the top-ads list for one channel, where each entry is a union that may be
 * an activity card, an article or a headline ad. __root's topAds field feeds __topAds, which reads
 * __typename and then applies whichever of the three type-specific fragments matches. The activity
 * branch descends further into its content and that content's preview. Lists are declared
 * child-first because object properties initialize in declaration order.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_Content
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_ContentPreviewUnion
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_AdUnion
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLInt
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object TopAmionAdsQuerySelections {
  private val __onFullContent = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * preview is itself a union: only a FullContent preview yields a url, and any other member
   * yields just __typename.
   */
  private val __preview = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("FullContent", listOf("FullContent")).selections(__onFullContent).build()
  )

  /**
   * Here refId is non-null, unlike the nullable refId on the enclosing activity.
   */
  private val __content = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("headline", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("refId", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("preview", Activities_ContentPreviewUnion.type).selections(__preview).build(),
    CompiledField.Builder("likesCount", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("userLiked", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * template, enableLikes, enableShares and content are non-null, while refType, refId and
   * shareUrl may be null, so shareUrl can be absent even when enableShares is true.
   */
  private val __onActivities_Activity = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("refType", GraphQLString.type).build(),
    CompiledField.Builder("refId", GraphQLString.type).build(),
    CompiledField.Builder("template", Activities_CardTemplate.type.notNull()).build(),
    CompiledField.Builder("enableLikes", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("enableShares", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("shareUrl", GraphQLString.type).build(),
    CompiledField.Builder("content", Activities_Content.type.notNull()).selections(__content).build()
  )

  private val __onAds_Article = listOf(
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("contentUrl", GraphQLString.type.notNull()).build()
  )

  /**
   * Unlike an Ads_Article, a headline ad also carries id, headline and sponsoredDisclaimer.
   */
  private val __onAds_HeadlineAd = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("contentUrl", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("sponsoredDisclaimer", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("headline", GraphQLString.type.notNull()).build()
  )

  /**
   * Each fragment lists exactly one possible type, so for an entry whose __typename is
   * "Ads_Article" only uuid and contentUrl are read besides __typename, and an unlisted type
   * yields only __typename.
   */
  private val __topAds = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Activities_Activity", listOf("Activities_Activity")).selections(__onActivities_Activity).build(),
    CompiledFragment.Builder("Ads_Article", listOf("Ads_Article")).selections(__onAds_Article).build(),
    CompiledFragment.Builder("Ads_HeadlineAd", listOf("Ads_HeadlineAd")).selections(__onAds_HeadlineAd).build()
  )

  /**
   * channel comes from a variable, while limit and minVersion are fixed literals and stay the same
   * on every execution. The list itself may be null but never holds null entries.
   */
  val __root = listOf(
    CompiledField.Builder("topAds", Ads_AdUnion.type.notNull().list()).arguments(listOf(
        CompiledArgument.Builder("channel", CompiledVariable("channel")).build(),
        CompiledArgument.Builder("limit", 1).build(),
        CompiledArgument.Builder("minVersion", 33).build()
      )).selections(__topAds).build()
  )
}
