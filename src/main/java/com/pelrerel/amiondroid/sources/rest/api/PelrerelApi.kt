/*
 * Retrofit endpoints for the current user's profile and for inbox conversations. Each is a suspend
 * call that returns a Response wrapper, except markConversationAsRead. Composing and replying send
 * multipart forms in which every field is a nullable RequestBody. Fixed filters such as
 * box=ongoing are written into the paths, and paging comes from the page and per_page query
 * values.
 */
package com.pelrerel.amiondroid.sources.rest.api

import com.pelrerel.amiondroid.sources.models.account.DoxProfileResponseModel
import com.pelrerel.amiondroid.sources.models.messaging.ConversationsResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface PelrerelApi {
    @GET("/api/v1/users/current")
    suspend fun getDoxProfile(): Response<DoxProfileResponseModel>

    /**
     * Retrofit leaves out any part whose value is null, and the ids map adds one part per entry.
     * The attachment's part name closes the quoted name and then adds a filename, so its
     * Content-Disposition names attachments[] with filename attachment1. Only one attachment part
     * is declared here.
     */
    @Multipart
    @POST("/api/v2/inbox_conversations")
    suspend fun composeConversation(
        @Part("subject") subject: RequestBody?,
        @Part("body") body: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("box") box: RequestBody?,
        @Part("push_notification_app") pushNotificationApp: RequestBody?,
        @Part("phi") phi: RequestBody?,
        @Part("pusher") pusher: RequestBody?,
        @Part("per_page") perPage: RequestBody?,
        @PartMap ids: HashMap<String, RequestBody>,
        @Part("attachments[]\"; filename=\"attachment1") attachment1: RequestBody?
    ): Response<ConversationsResponse.ConversationResponse>

    @Multipart
    @PUT("/api/v2/inbox_conversations/{conversationId}")
    suspend fun replyConversation(
        @Path("conversationId") conversationId: Long,
        @Part("subject") subject: RequestBody?,
        @Part("body") body: RequestBody?,
        @Part("reply_all") replyAll: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("box") box: RequestBody?,
        @Part("push_notification_app") pushNotificationApp: RequestBody?,
        @Part("phi") phi: RequestBody?,
        @Part("pusher") pusher: RequestBody?,
        @Part("per_page") perPage: RequestBody?,
        @Part("attachments[]\"; filename=\"attachment1") attachment1: RequestBody?
    ): Response<ConversationsResponse.ConversationResponse>

    @GET("/api/v2/inbox_conversations?box=ongoing&message_type=Inbox::ChatMessage&notifications=1")
    suspend fun getConversations(@Query("per_page") perPage: Int, @Query("page") page: Int): Response<ConversationsResponse>

    @GET("/api/v2/inbox_conversations/{conversation_id}?box=ongoing")
    suspend fun getMessages(@Path("conversation_id") conversationId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): Response<ConversationsResponse.ConversationResponse>

    /**
     * No body type is declared, so Retrofit returns Unit, and an HTTP error status throws instead
     * of being handed back. The per_page=1 query limits the response to a single message.
     */
    @GET("/api/v2/inbox_conversations/{conversation_id}?box=ongoing&type=Inbox::ChatMessage&per_page=1")
    suspend fun markConversationAsRead(@Path("conversation_id") conversationId: Long)
}
