/*
 * Immutable, Parcelable name-and-uuid pair, so a participant can travel inside an Android Bundle.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class InitialParticipant(val name: String, val uuid: String) : Parcelable
