/*
 * Holds the avatars of several participants, in the order they were given.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class GroupAvatarUiModel(
    val avatars: List<AvatarUiModel>,
) : UiModel
