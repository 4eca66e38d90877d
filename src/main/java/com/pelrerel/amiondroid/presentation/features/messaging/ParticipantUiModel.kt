/*
 * Display data for one participant; annotatedName is optional styled text, null unless supplied,
 * beside the plain name.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import androidx.compose.ui.text.AnnotatedString
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class ParticipantUiModel(
    val uuid: String,
    val name: String,
    val avatar: AvatarUiModel,
    val annotatedName: AnnotatedString? = null,
) : UiModel
