/*
 * Defines the GraphQL mutation that sends an inbox message, either into an existing conversation
 * or to a list of users, with an optional body and encrypted attachments. Each variable defaults
 * to Optional.Absent, which Apollo keeps distinct from Present(null), so a caller can leave a
 * variable unset instead of sending null. serializeVariables writes the variables through the
 * variables adapter. The response adapter parses the reply into Data, whose SendAmionMessage
 * carries a success flag, error message lists and the created message. id, name and document give
 * the client the operation's hash, name and full query text.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.SendMessageMutation_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.SendMessageMutation_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment
import com.pelrerel.amiondroid.sources.gql.models.selections.SendMessageMutationSelections
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_EncryptedAttachmentInput
import java.util.Date

data class SendMessageMutation(
  val conversationId: Optional<String?> = Optional.Absent,
  val userIds: Optional<List<String>?> = Optional.Absent,
  val body: Optional<String?> = Optional.Absent,
  val encryptedAttachments: Optional<List<Inbox_EncryptedAttachmentInput>?> = Optional.Absent
) : Mutation<SendMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj(false) wraps the generated object adapter so that it reads the response without buffering.
   */
  override fun adapter(): Adapter<Data> = SendMessageMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SendMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the root "data" field on the schema's Mutation type, using the generated selection set
   * that mirrors OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Mutation.type).selections(SendMessageMutationSelections.__root).build()

  data class Data(
    val sendAmionMessage: SendAmionMessage
  ) : Mutation.Data

  /**
   * These errors are returned inside the mutation result, separate from GraphQL-level errors; both
   * the errors list and each of its entries may be null, and message is null when no message is
   * returned.
   */
  data class SendAmionMessage(
    val success: Boolean,
    val errors: List<Error?>?,
    val message: Message?
  )

  data class Error(
    val messages: List<String>
  ) {
    override fun toString(): String = "Error(messages=$messages)"
  }

  /**
   * Combines the typename, the interface-only conversation fields and the shared MessageFragment
   * selection for the same message object.
   */
  data class Message(
    val __typename: String,
    val onInbox_MessageInterface: OnInbox_MessageInterface,
    val messageFragment: MessageFragment
  )

  data class OnInbox_MessageInterface(
    val conversation: Conversation
  )

  /**
   * updatedAt is typed as java.util.Date, so the CustomScalarAdapters passed in must be able to
   * turn the server's value into a Date.
   */
  data class Conversation(
    val id: String,
    val uuid: String,
    val updatedAt: Date,
    val canReply: Boolean
  ) {
    override fun toString(): String =
        "Conversation(id=$id, uuid=$uuid, updatedAt=$updatedAt, canReply=$canReply)"
  }

  companion object {
    /**
     * Apollo derives this hash from the operation document by default, so it must be regenerated
     * whenever OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "68c5c672db768eff8e4386499efadc1d728dd5a90a2dfd5c5102eaaf4c2fbd3e"

    const val OPERATION_NAME: String = "SendMessage"

    /**
     * The query text repeats MessageFragment and the fragments it nests, so it must stay in step
     * with the fragment model classes.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SendMessage(\$conversationId: ID, \$userIds: [ID!], \$body: String, \$encryptedAttachments: [Inbox_EncryptedAttachmentInput!]) { sendAmionMessage(input: { conversationId: \$conversationId body: \$body userIds: \$userIds encryptedAttachments: \$encryptedAttachments } ) { success errors { messages } message { __typename ...MessageFragment ... on Inbox_MessageInterface { conversation { id uuid updatedAt canReply } } } } }  fragment ProfilePhotoFragment on Profile { profilePhotoConnection(first: 1) { edges { node { uploaded image { url } } } } }  fragment MessageParticipantFragment on Profile { __typename id uuid firstName fullName name ...ProfilePhotoFragment }  fragment MessageFragment on Inbox_MessageInterface { id uuid createdAt subject body participants { edges { isRead node { __typename ...MessageParticipantFragment } } } sender { __typename ...MessageParticipantFragment } attachmentsWithMetadata { fileName fileSize contentType processing thumbnailUrl: url(transformation: MOBILE_PREVIEW) originalUrl: url(transformation: ORIGINAL) } }"
  }
}
