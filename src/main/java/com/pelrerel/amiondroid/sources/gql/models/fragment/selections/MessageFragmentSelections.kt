/*
 * Holds the compiled selection tree for the message fragment: the message's own fields, its
 * participants with read flags, its sender and its attachments. Participants and sender both
 * spread the participant fragment on Profile, so their profile fields are defined once in
 * MessageParticipantFragmentSelections. The private lists are built before __root, which refers to
 * them.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLInt
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_Attachment
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageParticipantsConnection
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageReadStatusEdge
import com.pelrerel.amiondroid.sources.gql.models.type.Profile

/**
 * Selections of the message fragment on Inbox_MessageInterface; participants and sender spread
 * the participant fragment, and the two attachment urls are aliases of one field.
 */
object MessageFragmentSelections {
  /**
   * A participant node: __typename plus the participant fragment on Profile, whose fields appear
   * on this same object.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Profile", listOf("Profile")).selections(MessageParticipantFragmentSelections.__root).build()
  )

  /**
   * isRead is kept on the edge beside the node, so each participant has its own read flag; node
   * itself is nullable.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("isRead", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("node", Profile.type).selections(__node).build()
  )

  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges", Inbox_MessageReadStatusEdge.type.list()).selections(__edges).build()
  )

  /**
   * Same selections as a participant node, but sender is declared non-null in __root while node
   * may be null.
   */
  private val __sender: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Profile", listOf("Profile")).selections(MessageParticipantFragmentSelections.__root).build()
  )

  /**
   * url is selected twice with different transformation arguments; the aliases give the two values
   * distinct response keys, since GraphQL does not allow one key to carry the same field with
   * different arguments.
   */
  private val __attachmentsWithMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder("fileName", GraphQLString.type).build(),
    CompiledField.Builder("fileSize", GraphQLInt.type).build(),
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder("processing", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).alias("thumbnailUrl").arguments(listOf(
        CompiledArgument.Builder("transformation", "MOBILE_PREVIEW").build()
      )).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).alias("originalUrl").arguments(listOf(
        CompiledArgument.Builder("transformation", "ORIGINAL").build()
      )).build()
  )

  /**
   * participants and sender are required, while attachmentsWithMetadata is a nullable list, so a
   * message may carry no attachment list at all.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
    CompiledField.Builder("subject", GraphQLString.type).build(),
    CompiledField.Builder("body", GraphQLString.type).build(),
    CompiledField.Builder("participants", Inbox_MessageParticipantsConnection.type.notNull()).selections(__participants).build(),
    CompiledField.Builder("sender", Profile.type.notNull()).selections(__sender).build(),
    CompiledField.Builder("attachmentsWithMetadata", Inbox_Attachment.type.list()).selections(__attachmentsWithMetadata).build()
  )
}
