/*
 * Describes, as a tree of Apollo compiled selections, the response shape of the interstitial ad
 * query. The query has one field, adsAd, aliased to ad, whose union result is split by __typename
 * into an activity card or an article. Each private list is one nesting level and is attached to
 * its parent through selections(), ending at __root, the only public member. Keep each list
 * declared above the lists that nest it, because the object's properties are initialized in
 * declaration order. Field names, types and nullability here must match the query and its response
 * models, or code that walks the response with this tree will read the wrong keys.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_Content
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_ContentPreviewUnion
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_AdUnion
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLInt
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString

object AmionInterstitialQuerySelections {
  /**
   * Read only when preview resolves to FullContent, where url is non-null.
   */
  private val __onFullContent = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * preview is a union, so __typename is selected first to pick the branch; a preview of any other
   * type yields only that name.
   */
  private val __preview = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("FullContent", listOf("FullContent")).selections(__onFullContent).build()
  )

  /**
   * Every field of the content object is non-null except preview, which may be absent.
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
   * Unlike content, the activity's refType, refId and shareUrl are nullable.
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

  /**
   * The article branch carries only a uuid and a contentUrl, both non-null.
   */
  private val __onAds_Article = listOf(
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("contentUrl", GraphQLString.type.notNull()).build()
  )

  /**
   * adsAd is a union, so every branch goes through a CompiledFragment keyed on __typename; a type
   * matching neither branch returns just its name.
   */
  private val __adsAd = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Activities_Activity", listOf("Activities_Activity")).selections(__onActivities_Activity).build(),
    CompiledFragment.Builder("Ads_Article", listOf("Ads_Article")).selections(__onAds_Article).build()
  )

  /**
   * The response key is the alias, so the result sits under ad, not adsAd. article and channel are
   * fixed literals (false and AMION_NATIVE). uuid is a CompiledVariable resolved from the
   * operation's uuid variable, so only that value changes between requests. The field's type is
   * nullable, so ad may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("adsAd", Ads_AdUnion.type).alias("ad").arguments(listOf(
        CompiledArgument.Builder("article", false).build(),
        CompiledArgument.Builder("channel", "AMION_NATIVE").build(),
        CompiledArgument.Builder("uuid", CompiledVariable("uuid")).build()
      )).selections(__adsAd).build()
  )
}
