/*
 * Reads push-notification extras from an Intent and detects QR login links.
 * isPushNotificationIntent checks the three extras that mapToPushNotificationData reads with !!,
 * so callers should check first.
 */
package com.pelrerel.amiondroid.domain.utils

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.PushNotificationDataModel

fun Intent.getPushNotificationDestinationUri(): Uri? = extras?.getString("destination_url")?.toUri()

internal fun Intent.isPushNotificationIntent(): Boolean =
    hasExtra("destination_url") &&
        hasExtra("type") &&
        hasExtra("target_uuid")

val Intent.isQrCode: Boolean
    get() = (data?.path?.contains("qr-login") == true) || (data?.getQueryParameter("nonce")?.isNotEmpty() == true)

internal fun Intent.mapToPushNotificationData(): PushNotificationDataModel.Data {
    // A missing extra, or one stored as a non-String, makes getStringExtra return null and !!
    // throw.
    val destinationUrl = getStringExtra("destination_url")!!
    val type = getStringExtra("type")!!
    val targetUUID = getStringExtra("target_uuid")!!

    return PushNotificationDataModel.Data(
        destinationUrl,
        type,
        targetUUID
    )
}
