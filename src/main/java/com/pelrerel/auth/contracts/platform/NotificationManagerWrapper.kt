package com.pelrerel.auth.contracts.platform

/**
 * A wrapper around the Android NotificationManager, which gives access to its basic common
 * functions.
 */
interface NotificationManagerWrapper {
    /**
     * Returns the app-wide switch only; a single channel can still be blocked, which
     * areNotificationsEnabledForChannel checks.
     */
    fun areNotificationsEnabled(): Boolean
    fun areNotificationsEnabledForChannel(channelId: String): Boolean
    fun createNotificationChannel(
        channelId: String,
        name: String,
        description: String,
        group: String?,
        showBadge: Boolean
    )
    fun deleteNotificationChannel(channelId: String)
    /**
     * Nullable return lets callers tell "no list available" apart from an empty list.
     */
    fun getNotificationChannelsIds(): List<String>?
    fun canCreateNotificationChannels(): Boolean
    fun clearAllNotifications()
}
