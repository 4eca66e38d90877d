/*
 * Carries one flag telling whether app notifications should be enabled.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class AppNotificationsUpdateDataModel(val enabled: Boolean)
