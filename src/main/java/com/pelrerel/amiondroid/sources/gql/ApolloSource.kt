/*
 * Implements the ad, messaging and session data-source interfaces over a single injected Apollo
 * GraphQL client. Each method follows one path: build a generated query or mutation from its
 * arguments, run it with executeCall, then either discard the result or cast it to the matching
 * generated Data type and hand it to ApolloSourceInteractor to map into a domain model. Nullable
 * arguments become Apollo Optional values, so null ones are left out of the request variables. No
 * state is shared between calls other than the client and interactor, so the methods may be called
 * in any order.
 */
package com.pelrerel.amiondroid.sources.gql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.HeadlineAdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsSource
import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentInfoDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.EncryptedUploadPathDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageSource
import com.pelrerel.amiondroid.domain.features.session.sources.SessionGqlSource
import com.pelrerel.amiondroid.sources.gql.models.AmionInterstitialQuery
import com.pelrerel.amiondroid.sources.gql.models.ConversationsQuery
import com.pelrerel.amiondroid.sources.gql.models.GenerateClientSideEncryptedUploadPathMutation
import com.pelrerel.amiondroid.sources.gql.models.HasExistingConversationsQuery
import com.pelrerel.amiondroid.sources.gql.models.LikeAdMutation
import com.pelrerel.amiondroid.sources.gql.models.MarkConversationAsReadMutation
import com.pelrerel.amiondroid.sources.gql.models.MessagesQuery
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import com.pelrerel.amiondroid.sources.gql.models.SendMessageMutation
import com.pelrerel.amiondroid.sources.gql.models.TopAmionAdsQuery
import com.pelrerel.amiondroid.sources.gql.models.TrashConversationMutation
import com.pelrerel.amiondroid.sources.gql.models.UnlikeAdMutation
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_ChannelEnum
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_EncryptedAttachmentInput
import org.koin.core.annotation.Single

/**
 * Registered with Koin as a single instance, so every consumer of the three interfaces shares this
 * one client and interactor pair.
 */
@Single
class ApolloSource(
    private val apolloClient: ApolloClient,
    private val interactor: ApolloSourceInteractor
) : AdsSource, MessageSource, SessionGqlSource {

    /**
     * Fire-and-forget mutation: the response is not read, so this returns normally unless
     * executeCall itself throws.
     */
    override suspend fun deleteConversation(conversationId: String) {
        apolloClient.mutation(TrashConversationMutation(conversationId)).executeCall()
    }

    override suspend fun fetchInterstitialAd(uuid: String): AdsDataModel {
        val result = apolloClient.query(
            AmionInterstitialQuery(uuid)
        ).executeCall()
        // The cast assumes executeCall yields the query's own Data type; any other value makes the
        // cast throw ClassCastException before the interactor runs.
        return interactor.getInterstitialAd(result as AmionInterstitialQuery.Data)
    }

    /**
     * Both top-ad fetches run the same TopAmionAdsQuery and differ only in the channel enum and
     * the interactor mapper used on the result.
     */
    override suspend fun fetchTopAmionAd(): AdsDataModel {
        val result = apolloClient.query(
            TopAmionAdsQuery(Ads_ChannelEnum.AMION_NATIVE)
        ).executeCall()
        return interactor.getTopAmionAd(result as TopAmionAdsQuery.Data)
    }

    /**
     * Same query as fetchTopAmionAd, but with the headline channel, and mapped into a
     * headline-specific model.
     */
    override suspend fun fetchTopHeadlineAd(): HeadlineAdsDataModel {
        val result = apolloClient.query(
            TopAmionAdsQuery(Ads_ChannelEnum.AMION_NATIVE_HEADLINE)
        ).executeCall()
        return interactor.getTopHeadlineAd(result as TopAmionAdsQuery.Data)
    }

    override suspend fun getConversations(
        conversationCursor: String?,
        messageCursor: String?,
        conversationPerPage: Int,
        messagePerPage: Int
    ): ConversationsDataModel {
        // A null cursor becomes Optional.Absent, so the first page is requested with no cursor
        // variable, while later pages pass the cursor from the previous response.
        val result = apolloClient.query(
            ConversationsQuery(
                Optional.presentIfNotNull(conversationCursor),
                conversationPerPage,
                messagePerPage,
                Optional.presentIfNotNull(messageCursor)
            )
        ).executeCall()
        // The !! turns a null mapping from the interactor into a NullPointerException instead of
        // returning a nullable model.
        return interactor.getConversations(result as ConversationsQuery.Data)!!
    }

    override suspend fun getDoxProfile(uuid: String): DoxProfileDataModel {
        // Optional.present always sends the uuid variable, unlike the presentIfNotNull calls used
        // for the cursors.
        val result = apolloClient.query(
            ProfileQuery(Optional.present(uuid))
        ).executeCall()
        return interactor.getDoxProfile(result as ProfileQuery.Data)
    }

    override suspend fun getEncryptedUploadPath(
        md5: String,
        contentLength: Int
    ): EncryptedUploadPathDataModel {
        val result = apolloClient.mutation(
            GenerateClientSideEncryptedUploadPathMutation(
                md5,
                contentLength
            )
        ).executeCall()
        // A null upload path from the interactor throws here through !!, so callers never receive
        // a missing path.
        return interactor.getUploadPath(result as GenerateClientSideEncryptedUploadPathMutation.Data)!!
    }

    override suspend fun getMessages(
        conversationId: String,
        messageCursor: String?,
        messagePerPAge: Int
    ): MessagesDataModel {
        // The messageCursor is optional, so omitting it lets the server choose the starting page,
        // while messagePerPAge is always sent.
        val result = apolloClient.query(
            MessagesQuery(
                conversationId,
                Optional.presentIfNotNull(messageCursor),
                messagePerPAge
            )
        ).executeCall()
        return interactor.getMessages(result as MessagesQuery.Data)!!
    }

    override suspend fun hasExistingConversation(participantIds: List<String>): String {
        val result = apolloClient.query(
            HasExistingConversationsQuery(participantIds)
        ).executeCall()
        // Returns the string produced by hasConversations; a null from it throws
        // NullPointerException instead of signalling that no conversation exists.
        return interactor.hasConversations(result as HasExistingConversationsQuery.Data)!!
    }

    /**
     * Like the other void mutations, the server response is ignored.
     */
    override suspend fun likeAd(id: String) {
        apolloClient.mutation(
            LikeAdMutation(id)
        ).executeCall()
    }

    /**
     * Only the conversation id is sent; no read state is kept locally.
     */
    override suspend fun markConversationAsRead(conversationId: String) {
        apolloClient.mutation(
            MarkConversationAsReadMutation(conversationId)
        ).executeCall()
    }

    override suspend fun sendMessage(
        conversationId: String?,
        encryptedAttachments: AttachmentInfoDataModel?,
        body: String,
        userIds: List<String>
    ): MessageDataModel {
        // With a null conversationId, the id is omitted and only userIds identify the recipients;
        // body and userIds are always sent.
        val result = apolloClient.mutation(
            SendMessageMutation(
                Optional.presentIfNotNull(conversationId),
                Optional.present(userIds),
                Optional.present(body),
                Optional.presentIfNotNull(encryptedAttachments?.let {
                    // At most one attachment is sent: a present AttachmentInfoDataModel becomes a
                    // one-element list, while null leaves the attachments variable absent.
                    listOf(
                        Inbox_EncryptedAttachmentInput(
                            Optional.presentIfNotNull(it.fileInfo.fileName),
                            it.keyName
                        )
                    )
                })
            )
        ).executeCall()
        // The sent message comes back through the interactor; a null mapping throws through !!.
        return interactor.sendMessage(result as SendMessageMutation.Data)!!
    }

    /**
     * Mirrors likeAd with the opposite mutation, and its result is also ignored.
     */
    override suspend fun unlikeAd(id: String) {
        apolloClient.mutation(
            UnlikeAdMutation(id)
        ).executeCall()
    }
}
