package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_Content
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_ContentPreviewUnion
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_AdUnion
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLInt
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import common.GraphQlArgument
import app.core.GraphQlField
import common.InlineFragment
import common.Variable
import common.list
import common.notNull

/**
 * Selections for the topAds query. The result is a union, so each ad is decoded by its __typename
 * into one of three shapes.
 */
object TopAmionAdsQuerySelections {
  /**
   * url is read only when preview resolves to FullContent.
   */
  private val __onFullContent = listOf(
    GraphQlField(
      responseName = "url",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * preview is a union. Any preview type other than FullContent comes back with only __typename
   * and no url.
   */
  private val __preview = listOf(
    GraphQlField(
      responseName = "__typename",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    InlineFragment(
      type = "FullContent",
      possibleTypes = listOf("FullContent"),
      directives = emptyList(),
      selections = __onFullContent
    )
  )

  /**
   * Content fields are all non-null except preview. likesCount and userLiked must be present for
   * every activity's content.
   */
  private val __content = listOf(
    GraphQlField(
      responseName = "id",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "uuid",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "headline",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "refId",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "preview",
      type = Activities_ContentPreviewUnion.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __preview
    ),
    GraphQlField(
      responseName = "likesCount",
      type = GraphQLInt.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "userLiked",
      type = GraphQLBoolean.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * refType and refId are nullable on the activity itself, while refId on its content is non-null.
   * The two refIds are separate fields and need not agree in nullability. content is non-null, so
   * every activity carries one.
   */
  private val __onActivities_Activity = listOf(
    GraphQlField(
      responseName = "id",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "uuid",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "refType",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "refId",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "template",
      type = Activities_CardTemplate.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "enableLikes",
      type = GraphQLBoolean.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "enableShares",
      type = GraphQLBoolean.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "shareUrl",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "content",
      type = Activities_Content.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = __content
    )
  )

  /**
   * An article is identified by uuid alone, with no id field, unlike the headline ad and the
   * activity.
   */
  private val __onAds_Article = listOf(
    GraphQlField(
      responseName = "uuid",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "contentUrl",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * Every headline ad field is non-null, including sponsoredDisclaimer, so it is always present
   * when this type is returned.
   */
  private val __onAds_HeadlineAd = listOf(
    GraphQlField(
      responseName = "id",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "uuid",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "contentUrl",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "sponsoredDisclaimer",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "headline",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * __typename decides which of the three fragments applies to each item. An ad of any other union
   * member comes back with only __typename and none of these fields.
   */
  private val __topAds = listOf(
    GraphQlField(
      responseName = "__typename",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    InlineFragment(
      type = "Activities_Activity",
      possibleTypes = listOf("Activities_Activity"),
      directives = emptyList(),
      selections = __onActivities_Activity
    ),
    InlineFragment(
      type = "Ads_Article",
      possibleTypes = listOf("Ads_Article"),
      directives = emptyList(),
      selections = __onAds_Article
    ),
    InlineFragment(
      type = "Ads_HeadlineAd",
      possibleTypes = listOf("Ads_HeadlineAd"),
      directives = emptyList(),
      selections = __onAds_HeadlineAd
    )
  )

  /**
   * The list itself may be null but its items are non-null. Only channel is a variable; limit and
   * minVersion are fixed literals sent with every request, and limit 1 asks for at most one ad.
   */
  val __root = listOf(
    GraphQlField(
      responseName = "topAds",
      type = Ads_AdUnion.type.notNull().list(),
      directives = emptyList(),
      args = listOf(
        GraphQlArgument(
          name = "channel",
          value = Variable("channel"),
          false,
          false
        ),
        GraphQlArgument(
          name = "limit",
          value = 1,
          false,
          false
        ),
        GraphQlArgument(
          name = "minVersion",
          value = 33,
          false,
          false
        )
      ),
      selections = __topAds
    )
  )
}
