/*
 * Holds one notification category's settings and display text.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

import java.util.Locale

data class NotificationCategoryDataModel(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val sound: String,
    val title: String,
    val description: String
) {
    /**
     * Lowercased text before the first dot, so "Alert.MP3" gives "alert".
     */
    val soundResource: String get() = sound.lowercase(Locale.getDefault()).split(".").first()
}
