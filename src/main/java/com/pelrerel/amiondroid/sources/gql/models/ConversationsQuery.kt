/*
 * Describes one GraphQL read of the signed-in user's profile uuid and a page of their
 * conversations, each carrying its own page of messages. Its constructor fields become the
 * operation variables through the variables adapter, and the response adapter parses the reply
 * into the nested Data, User, Conversations and Node classes. Two cursors page separately:
 * afterCursor moves through conversations, while messagesAfterCursor moves through messages. The
 * query text must stay in step with these classes and adapters, since the adapters read only the
 * fields it selects.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.adapter.ConversationsQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.ConversationsQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment
import com.pelrerel.amiondroid.sources.gql.models.selections.ConversationsQuerySelections

/**
 * A cursor left as Optional.Absent is not written into the variables, so the query gets no after
 * value for it.
 */
data class ConversationsQuery(
  val afterCursor: Optional<String?> = Optional.Absent,
  val conversationsPerPage: Int,
  val messagesPerPage: Int,
  val messagesAfterCursor: Optional<String?> = Optional.Absent,
) : Query<ConversationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes each constructor field under its variable name in the query text.
    ConversationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ConversationsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selection tree at the schema's Query type, so Apollo can walk the response
   * field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.pelrerel.amiondroid.sources.gql.models.type.Query.type
  )
  .selections(selections = ConversationsQuerySelections.__root)
  .build()

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val profile: Profile?,
    val conversations: Conversations?,
  )

  /**
   * The nodes list and each entry in it are nullable, so callers must handle both.
   */
  data class Conversations(
    val pageInfo: PageInfo,
    val nodes: List<Node?>?,
  )

  /**
   * The fields shared with ConversationFragment are read into conversationFragment rather than
   * into Node itself.
   */
  data class Node(
    val __typename: String,
    val conversationFragment: ConversationFragment,
  )

  data class Profile(
    val uuid: String,
  )

  /**
   * While hasNextPage is true, passing endCursor back as afterCursor fetches the next page of
   * conversations.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "02f6fe03bcfe47104ea1f55a08c89331e09f661030ff52ade13f255422df82cb"

    const val OPERATION_NAME: String = "Conversations"

    /**
     * One messagesAfterCursor value goes to every conversation in the page, and messages are
     * limited to the AMION_MESSAGE type.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Conversations(\$afterCursor: String, \$conversationsPerPage: Int!, \$messagesPerPage: Int!, \$messagesAfterCursor: String) { user { profile { uuid } conversations(first: \$conversationsPerPage, after: \$afterCursor, messageTypes: [AMION_MESSAGE]) { pageInfo { hasNextPage endCursor } nodes { __typename ...ConversationFragment } } } }  fragment ProfilePhotoFragment on Profile { profilePhotoConnection(first: 1) { edges { node { uploaded image { url } } } } }  fragment MessageParticipantFragment on Profile { __typename id uuid firstName fullName name ...ProfilePhotoFragment }  fragment MessageFragment on Inbox_MessageInterface { id uuid createdAt subject body participants { edges { isRead node { __typename ...MessageParticipantFragment } } } sender { __typename ...MessageParticipantFragment } attachmentsWithMetadata { fileName fileSize contentType processing thumbnailUrl: url(transformation: MOBILE_PREVIEW) originalUrl: url(transformation: ORIGINAL) } }  fragment ConversationFragment on Inbox_Conversation { id canReply lastMessageDate updatedAt messages(first: \$messagesPerPage, after: \$messagesAfterCursor) { pageInfo { hasNextPage endCursor } nodes { __typename ...MessageFragment } } }"
  }
}
