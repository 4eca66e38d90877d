/*
 * Holds a push message's optional notification part and required data part, and copies their
 * fields into flat properties through constructor defaults. A caller can pass any flat value
 * directly to override the copied one. The two validators then check those flat values to decide
 * whether the message is silent or can be shown.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

class PushNotificationDataModel(
    private val notification: Notification? = null,
    val data: Data,
    val category: String = notification?.category.orEmpty(),
    val title: String = notification?.title.orEmpty(),
    val body: String = notification?.body.orEmpty(),
    val sound: String = notification?.sound.orEmpty(),
    val image: String? = notification?.image,
    val destinationUrl: String = data.destinationUrl,
    val type: String = data.type,
    val uuid: String = data.uuid
) {
    /**
     * Passes only when no notification part was given and uuid and type are non-empty, even if
     * they were passed directly rather than taken from data.
     */
    fun validateSilentNotificationFieldsPresent(): Boolean {
        return notification == null
                && uuid.isNotEmpty()
                && type.isNotEmpty()
    }

    /**
     * Without a notification part, title and category default to empty, so this check fails unless
     * both were passed directly.
     */
    fun validateUINotificationFieldsPresent(): Boolean {
        return title.isNotEmpty()
                && category.isNotEmpty()
                && destinationUrl.isNotEmpty()
    }

    data class Notification(
        val title: String, val body: String, val category: String, val sound: String, val image: String? = null
    )

    data class Data(
        val destinationUrl: String = "", val type: String, val uuid: String
    )

    companion object {
        const val DATA_DESTINATION_URL_KEY: String = "destination_url"
        const val DATA_TYPE: String = "type"
        const val DEFAULT_NOTIFICATION_SOUND: String = "ding"
        const val DATA_TARGET_UUID: String = "target_uuid"
    }
}
