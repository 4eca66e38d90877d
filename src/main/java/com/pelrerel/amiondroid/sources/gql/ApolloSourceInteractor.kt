package com.pelrerel.amiondroid.sources.gql

import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.getNameInitials
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.HeadlineAdsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.EncryptedUploadPathDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.sources.gql.models.AmionInterstitialQuery
import com.pelrerel.amiondroid.sources.gql.models.ConversationsQuery
import com.pelrerel.amiondroid.sources.gql.models.GenerateClientSideEncryptedUploadPathMutation
import com.pelrerel.amiondroid.sources.gql.models.HasExistingConversationsQuery
import com.pelrerel.amiondroid.sources.gql.models.MessagesQuery
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import com.pelrerel.amiondroid.sources.gql.models.SendMessageMutation
import com.pelrerel.amiondroid.sources.gql.models.TopAmionAdsQuery
import com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment
import com.pelrerel.amiondroid.sources.gql.models.fragment.MessageParticipantFragment
import org.koin.core.annotation.Single

/**
 * Koin provides this as a single shared instance. It keeps no state beyond the injected date
 * helper. Each public method maps one Apollo response type to a domain model and throws
 * IllegalStateException through error() when a field that model requires is null.
 */
@Single
class ApolloSourceInteractor(val dateTimeHelper: DateTimeHelper) {

    /**
     * Builds the model for a message this user has just sent. The success flag picks SENT or
     * FAILED. The conversation id is read from the message's inbox interface and passed into the
     * shared fragment mapper alongside that status.
     */
    private fun SendMessageMutation.Data.toMessageDataModel(): MessageDataModel? {
        val status = if (sendAmionMessage.success) {
            MessageDataModel.SendStatus.SENT
        } else {
            MessageDataModel.SendStatus.FAILED
        }
        // A missing message gives null, while a message with no conversation uuid throws here.
        // A failed send still returns a model marked FAILED as long as the message itself
        // came back.
        sendAmionMessage.message ?: return null
        val conversationId = sendAmionMessage
            .message
            ?.onInbox_MessageInterface?.conversation?.uuid
            ?: error("Required conversationId property is null")
        // The safe calls here repeat the null check above, so a message without its fragment gives
        // null. The fragment mapper then checks each field, so a fragment with a missing required
        // field throws instead of returning null.
        return sendAmionMessage.message?.messageFragment?.toMessageDataModel(status, conversationId)
    }

    /**
     * Shared mapper for the send, conversation and message paths; the caller supplies status and
     * conversation id. Text and subject fall back to "", while createdAt, id and sender must be
     * present. For example, body "hi" with null attachments gives an empty list, body "" with null
     * attachments throws, and a list whose second entry is null throws naming index 1.
     */
    private fun MessageFragment.toMessageDataModel(
        status: MessageDataModel.SendStatus,
        conversationId: String,
    ): MessageDataModel =
        MessageDataModel(
            status = status,
            text = body ?: "",
            createdAt = dateTimeHelper.convertDateToLocalDateTime(
                createdAt
                    ?: error("Required createdAt property is null")
            ),
            conversationId = conversationId,
            id = id ?: error("Required id property is null"),
            subject = subject ?: "",
            attachments = attachmentsWithMetadata
                // Attachments may only be missing when the message has a body
                .also { if (it == null && body.isNullOrBlank()) error("Required attachments property is null") }
                ?.mapIndexed { index, attachment ->
                    val metadatum = attachment ?: error("Required attachment $index property is null")
                    // A missing file name becomes "" and a missing size becomes 0, but both the
                    // original and thumbnail URLs must be present for every attachment in the
                    // list.
                    MessageDataModel.Attachment(
                        fileName = metadatum.fileName ?: "",
                        fileSize = metadatum.fileSize ?: 0,
                        url = metadatum.originalUrl
                            ?: error("Required originalExpiringUrl property is null"),
                        thumbnailUrl = metadatum.thumbnailUrl
                            ?: error("Required thumbExpiringUrl property is null"),
                    )
                }
                .orEmpty(),
            sender = (sender ?: error("Required sender property is null"))
                .messageParticipantFragment
                .let { participant ->
                    MessageDataModel.Participant(
                        uuid = participant.uuid,
                        name = participant.name,
                        photo = participant
                            .profilePhotoFragment
                            .profilePhotoConnection
                            .edges
                            ?.firstOrNull()
                            ?.node
                            ?.image
                            ?.url
                            .orEmpty(),
                        firstName = participant.firstName,
                        initials = participant.name.getNameInitials(),
                    )
                },
            participants = participants
                .edges
                ?.mapNotNull { edge ->
                    edge?.let {
                        // Null edges are dropped, but a non-null edge with a null node still
                        // yields a participant with empty id, name and first name, and isRemoved
                        // stays false for it. Only the first profile photo edge is read, and an
                        // empty edge list gives an empty photo.
                        MessageDataModel.Participant(
                            uuid = edge.node?.messageParticipantFragment?.uuid ?: "",
                            name = edge.node?.messageParticipantFragment?.name ?: "",
                            photo = edge.node?.messageParticipantFragment
                                ?.profilePhotoFragment
                                ?.profilePhotoConnection
                                ?.edges
                                ?.firstOrNull()
                                ?.node
                                ?.image
                                ?.url
                                .orEmpty(),
                            firstName = edge.node?.messageParticipantFragment?.firstName ?: "",
                            initials = edge.node
                                ?.messageParticipantFragment
                                ?.name
                                .getNameInitials(),
                            isDeletedAccount = isDeletedAccount(edge.node?.messageParticipantFragment),
                            hasRead = edge.isRead,
                        )
                    }
                }
                .orEmpty(),
        )

    /**
     * Returns true only when a fragment is present and its uuid is the empty string; a null
     * fragment gives false.
     */
    private fun isDeletedAccount(messageParticipantFragment: MessageParticipantFragment?): Boolean =
        messageParticipantFragment?.uuid?.isEmpty() ?: false

    /**
     * Maps one page of the user's conversation list. Every message inside a conversation is marked
     * SENT, and null message nodes or nodes without a fragment are skipped.
     */
    fun getConversations(conversationQueryResponse: ConversationsQuery.Data): ConversationsDataModel? {
        val nodes = conversationQueryResponse.user
            ?.conversations
            ?.nodes?.map { node ->
                val conversationId = node?.conversationFragment?.id ?: error("Required conversationId property is null")
                // canReply defaults to true when the field is absent, and a missing
                // lastMessageDate stays null instead of throwing.
                ConversationsDataModel.ConversationDataModel(
                    id = conversationId,
                    lastMessageDate = node?.conversationFragment?.lastMessageDate?.let {
                        dateTimeHelper.convertDateToLocalDateTime(it)
                    },
                    canReply = node?.conversationFragment?.canReply ?: true,
                    messages = node?.conversationFragment?.messages?.nodes?.mapNotNull { messageNode ->
                        messageNode?.messageFragment?.toMessageDataModel(
                            MessageDataModel.SendStatus.SENT,
                            conversationId,
                        )
                    }.orEmpty(),
                )
            }

        // Returns null when the user or the conversation nodes are missing. A user with nodes but
        // no profile uuid throws. A missing end cursor gives a null cursor, a missing hasNextPage
        // gives false, and isRefreshing is always false here.
        return conversationQueryResponse.user?.let { user ->
            nodes?.let {
                ConversationsDataModel(
                    currentUserUuid = user.profile?.uuid ?: error("Required current user uuid property is null"),
                    conversations = nodes,
                    currentCursor = user.conversations?.pageInfo?.endCursor,
                    loadingNextPage = user.conversations?.pageInfo?.hasNextPage ?: false,
                    isRefreshing = false,
                )
            }
        }
    }

    /**
     * Never returns null: a missing profile gives a default DoxProfileDataModel. Inside a present
     * profile, state, specialty and photo URL fall back to "", and registeredAt is turned into
     * text with toString, or "" when absent.
     */
    fun getDoxProfile(
        profileQuery: ProfileQuery.Data,
    ): DoxProfileDataModel {
        return profileQuery.profile?.let {
            DoxProfileDataModel(
                uuid = it.uuid,
                state = it.primaryLocation?.city?.state?.name ?: "",
                name = it.fullName,
                firstName = it.firstName,
                credentialName = it.credential.displayName,
                specialty = it.specialty?.name ?: "",
                imageUrl = it.profilePhotoUrl ?: "",
                registrationDate = it.registeredAt?.toString() ?: "",
            )
        } ?: DoxProfileDataModel()
    }

    /**
     * Tries the activity variant first and returns from inside the let as soon as it matches. Only
     * when the ad is not an activity is the article variant tried below.
     */
    fun getInterstitialAd(adsResponse: AmionInterstitialQuery.Data): AdsDataModel {
        adsResponse.ad?.let { ad ->
            ad.onActivities_Activity?.let { activity ->
                return AdsDataModel(
                    uuid = activity.content.uuid,
                    id = activity.id,
                    campaignUuid = activity.refId ?: "",
                    publicationUuid = activity.content.refId,
                    contentUrl = activity.content.preview
                        ?.onFullContent?.url
                        ?: "",
                    enableLikes = activity.enableLikes,
                    likesCount = activity.content.likesCount,
                    userLiked = activity.content.userLiked,
                    enableShares = activity.enableShares,
                    shareUrl = activity.shareUrl ?: "",
                )
            }
        }

        // An article ad fills only uuid and content URL; every other field of the model keeps its
        // default value.
        adsResponse.ad?.let { ad ->
            ad.onAds_Article?.let { article ->
                return AdsDataModel(
                    uuid = article.uuid,
                    contentUrl = article.contentUrl,
                )
            }
        }

        // Reached when the ad is null or is neither an activity nor an article. The whole response
        // is put into the exception message.
        error("AmionInterstitialQuery.Data neither has an activity nor an article: $adsResponse")
    }

    /**
     * Maps one page of messages for a single conversation.
     */
    fun getMessages(messageQueryResponse: MessagesQuery.Data): MessagesDataModel? {
        // A null node, or a node that is not a conversation, throws at this point. The mapping
        // further down therefore only runs with a present conversation node.
        val conversationId = messageQueryResponse.node?.onInbox_Conversation?.conversationFragment?.id
            ?: error("Required conversationId property is null")

        // As for the conversation list, a missing end cursor or hasNextPage means a null cursor and
        // no next page, so an empty conversation or a last page without a cursor ends paging.
        val nextPageCursor = messageQueryResponse.node
            ?.onInbox_Conversation
            ?.conversationFragment
            ?.messages
            ?.pageInfo
            ?.endCursor

        val hasNextPage = messageQueryResponse.node
            ?.onInbox_Conversation
            ?.conversationFragment
            ?.messages
            ?.pageInfo
            ?.hasNextPage
            ?: false

        // Every message is marked SENT. Null message nodes, or nodes without a fragment, are
        // dropped, and a missing messages connection gives an empty list. isRefreshing is always
        // false.
        return messageQueryResponse.node?.let { node ->
            MessagesDataModel(
                conversationId = conversationId,
                messages = node.onInbox_Conversation
                    ?.conversationFragment
                    ?.messages
                    ?.nodes
                    ?.mapNotNull { messagesNode ->
                        messagesNode?.messageFragment?.toMessageDataModel(
                            MessageDataModel.SendStatus.SENT,
                            conversationId,
                        )
                    }
                    .orEmpty(),
                currentCursor = nextPageCursor,
                loadingNextPage = hasNextPage,
                isRefreshing = false,
            )
        }
    }

    /**
     * Reads only the first entry of topAds, checking activity before article as the interstitial
     * mapper does. Later entries are never looked at, even when the first matches neither variant.
     */
    fun getTopAmionAd(adsResponse: TopAmionAdsQuery.Data): AdsDataModel {
        adsResponse.topAds?.firstOrNull()?.let { ad ->
            ad.onActivities_Activity?.let { activity ->
                return AdsDataModel(
                    uuid = activity.content.uuid,
                    id = activity.id,
                    campaignUuid = activity.refId ?: "",
                    publicationUuid = activity.content.refId,
                    contentUrl = activity.content.preview
                        ?.onFullContent?.url
                        ?: "",
                    enableLikes = activity.enableLikes,
                    likesCount = activity.content.likesCount,
                    userLiked = activity.content.userLiked,
                    enableShares = activity.enableShares,
                    shareUrl = activity.shareUrl ?: "",
                )
            }
        }

        adsResponse.topAds?.firstOrNull()?.let { ad ->
            ad.onAds_Article?.let { article ->
                return AdsDataModel(
                    uuid = article.uuid,
                    contentUrl = article.contentUrl,
                )
            }
        }

        // Reached when topAds is null or empty, or when its first entry is neither an activity nor
        // an article.
        error("AmionInterstitialQuery.Data neither has an activity nor an article: $adsResponse")
    }

    /**
     * Also reads only the first top ad and throws unless that entry is a headline ad. A headline
     * placed later in the list is not found.
     */
    fun getTopHeadlineAd(adsResponse: TopAmionAdsQuery.Data): HeadlineAdsDataModel =
        adsResponse.topAds?.firstOrNull()?.onAds_HeadlineAd?.let { headline ->
            HeadlineAdsDataModel(
                uuid = headline.uuid,
                sponsoredDisclaimer = headline.sponsoredDisclaimer,
                headline = headline.headline,
                contentUrl = headline.contentUrl,
                id = headline.id
            )
        }
        ?:  error("TopAmionAdsQuery.Data does not have a headline: $adsResponse")

    /**
     * Returns null when the mutation gives no user upload path; otherwise the four path fields are
     * copied into the model, with iv stored as initialVector.
     */
    fun getUploadPath(uploadPath: GenerateClientSideEncryptedUploadPathMutation.Data): EncryptedUploadPathDataModel? {
        return uploadPath.generateClientSideEncryptedUploadPath.userUploadPath?.let {
            EncryptedUploadPathDataModel(
                presignedUrl = it.presignedUrl,
                initialVector = it.iv,
                plainTextKey = it.plaintextKey,
                keyName = it.keyName,
            )
        }
    }

    /**
     * Returns the id of the first conversation edge's node. It returns null when the user, the
     * edges, the first edge or its node is missing, and an empty edge list also gives null.
     */
    fun hasConversations(hasConversations: HasExistingConversationsQuery.Data): String? =
        hasConversations.user?.conversations?.edges
            ?.firstOrNull()
            ?.node
            ?.id

    /**
     * Delegates to the private extension above, so its null and throw rules apply unchanged.
     */
    fun sendMessage(sendMessageResponse: SendMessageMutation.Data): MessageDataModel? =
        sendMessageResponse.toMessageDataModel()
}
