/*
 * Describes the payload returned by the sendAmionMessage mutation, whose single input object is
 * built from four operation variables. __root feeds __sendAmionMessage, which branches into
 * validation errors and the sent message. The message pulls in the shared message fragment and,
 * separately, summary fields of its parent conversation. Lists are declared child-first because
 * object properties initialize in declaration order.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.MessageFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_AmionMessage
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_AmionSendMessagePayload
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_Conversation
import com.pelrerel.amiondroid.sources.gql.models.type.Uuid
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object SendMessageMutationSelections {
  /**
   * Within one error, messages is a non-null list of non-null strings, whereas the errors field
   * around it may be null and may hold null entries.
   */
  private val __errors = listOf(
    CompiledField.Builder("messages", GraphQLString.type.notNull().list().notNull()).build()
  )

  private val __conversation = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", Uuid.type.notNull()).build(),
    CompiledField.Builder("updatedAt", DateTime.type.notNull()).build(),
    CompiledField.Builder("canReply", GraphQLBoolean.type.notNull()).build()
  )

  private val __onInbox_MessageInterface = listOf(
    CompiledField.Builder("conversation", Inbox_Conversation.type.notNull()).selections(__conversation).build()
  )

  /**
   * Two fragments share the Inbox_MessageInterface condition: one spreads the shared message
   * fields, the other adds the conversation, so one response carries both the message and the
   * conversation's updatedAt and canReply.
   */
  private val __message = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_MessageInterface", listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage")).selections(MessageFragmentSelections.__root).build(),
    CompiledFragment.Builder("Inbox_MessageInterface", listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage")).selections(__onInbox_MessageInterface).build()
  )

  /**
   * success is always present, but message is nullable, so a response can carry errors with no
   * message.
   */
  private val __sendAmionMessage = listOf(
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("errors", ValidationError.type.list()).selections(__errors).build(),
    CompiledField.Builder("message", Inbox_AmionMessage.type).selections(__message).build()
  )

  /**
   * The input argument is a map from input-object field names to variables, and each value is
   * resolved from the operation variable of that exact name.
   */
  val __root = listOf(
    CompiledField.Builder("sendAmionMessage", Inbox_AmionSendMessagePayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("input", mapOf(
            "conversationId" to CompiledVariable("conversationId"),
            "body" to CompiledVariable("body"),
            "userIds" to CompiledVariable("userIds"),
            "encryptedAttachments" to CompiledVariable("encryptedAttachments")
          )).build()
      )).selections(__sendAmionMessage).build()
  )
}
