/*
 * Builds avatar models for message participants and staff by feeding their fields into one rule,
 * generateAvatarContent, whose string the AvatarUiModel flags later classify.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.presentation.R
import org.koin.core.annotation.Single

@Single
class AvatarUiModelFactory {

    fun generateAvatarUiModel(participant: MessageDataModel.Participant): AvatarUiModel {
        val content = generateAvatarContent(
            isDeletedAccount = participant.isDeletedAccount,
            isAmionAccount = participant.uuid.startsWith("N/A"),
            photo = participant.photo,
            initials = participant.initials,
        )
        return AvatarUiModel(content)
    }

    fun generateAvatarUiModel(staff: StaffDataModel): AvatarUiModel {
        val content = generateAvatarContent(
            isDeletedAccount = staff.isDeletedAccount,
            isAmionAccount = staff.userUuid.startsWith("N/A"),
            photo = staff.profilePhoto,
            initials = staff.initials,
        )
        return AvatarUiModel(content)
    }

    fun generateAvatarContent(
        isDeletedAccount: Boolean,
        isAmionAccount: Boolean,
        photo: String,
        initials: String,
    ): String = when {
        // The first matching branch wins, so a uuid starting with N/A shows the logo even for a
        // deleted account; the drawable id becomes decimal text so isResource recognises it.
        isAmionAccount -> R.drawable.ic_amion_logo.toString()
        isDeletedAccount -> "D"
        // An empty photo or one starting with placeholder falls back to initials, e.g. photo
        // "placeholder.png" yields "JS".
        photo.isEmpty() || photo.startsWith("placeholder") -> initials
        else -> photo
    }

    /**
     * Keeps the participants' order, one avatar each; an empty list gives an empty group.
     */
    fun generateGroupAvatarUiModel(participants: List<MessageDataModel.Participant>): GroupAvatarUiModel {
        return GroupAvatarUiModel(participants.map { participant ->
            generateAvatarUiModel(participant)
        })
    }

}
