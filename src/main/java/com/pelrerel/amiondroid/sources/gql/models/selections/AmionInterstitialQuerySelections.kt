package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.Argument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.TypeCondition
import app.core.nullable
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_Content
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_ContentPreviewUnion
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_AdUnion
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLInt
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString

/**
 * Selection tree for the interstitial ad query, built bottom-up because each private list must be
 * initialized before the list that nests it; reordering these vals would leave a child null at
 * object init.
 */
object AmionInterstitialQuerySelections {
  private val __onFullContent = listOf(
    GraphQlField(
      "url", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * The union needs __typename requested so the response can be matched to the FullContent branch;
   * other preview types yield only the type name.
   */
  private val __preview = listOf(
    GraphQlField(
      "__typename", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    TypeCondition(
      "FullContent", listOf("FullContent"), emptyList(), __onFullContent
    )
  )

  private val __content = listOf(
    GraphQlField(
      "id", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "uuid", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "headline", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "refId", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "preview", Activities_ContentPreviewUnion.type, emptyList(), emptyList(), __preview
    ),
    GraphQlField(
      "likesCount", GraphQLInt.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "userLiked", GraphQLBoolean.type.nullable(), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * Fields read only when adsAd resolves to Activities_Activity. refType, refId and shareUrl are
   * declared without nullable(), unlike their siblings.
   */
  private val __onActivities_Activity = listOf(
    GraphQlField(
      "id", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "uuid", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "refType", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "refId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "template", Activities_CardTemplate.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "enableLikes", GraphQLBoolean.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "enableShares", GraphQLBoolean.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "shareUrl", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "content", Activities_Content.type.nullable(), emptyList(), emptyList(), __content
    )
  )

  private val __onAds_Article = listOf(
    GraphQlField(
      "uuid", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "contentUrl", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * adsAd is a union, so every branch goes through a TypeCondition keyed on __typename; a type
   * matching neither branch returns just its name.
   */
  private val __adsAd = listOf(
    GraphQlField(
      "__typename", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    TypeCondition(
      "Activities_Activity", listOf("Activities_Activity"), emptyList(),
      __onActivities_Activity
    ),
    TypeCondition(
      "Ads_Article", listOf("Ads_Article"), emptyList(), __onAds_Article
    )
  )

  /**
   * Only uuid comes from a variable; article=false and channel="AMION_NATIVE" are fixed into every
   * request sent with these selections.
   */
  val __root: List<MappingKeys> = listOf(
    GraphQlField(
      "adsAd", Ads_AdUnion.type, emptyList(), listOf(
        Argument(
          "article", false, false, false
        ),
        Argument(
          "channel", "AMION_NATIVE", false, false
        ),
        Argument(
          "uuid", SemaphoreState("uuid"), false, false
        )
      ), __adsAd
    )
  )
}
