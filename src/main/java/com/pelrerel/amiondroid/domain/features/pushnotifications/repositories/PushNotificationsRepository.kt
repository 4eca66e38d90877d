/*
 * Combines the local configuration store and the remote push notification API behind one object
 * that satisfies both repository interfaces. Each override forwards its arguments unchanged to the
 * matching injected repository and returns that result. It adds no caching, mapping or error
 * handling, so exceptions from either side reach the caller as thrown. Koin builds it as a
 * factory, so each injection gets a new instance, while any state lives in the two delegates.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.repositories

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.OpenWithAction
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionPost
import org.koin.core.annotation.Factory

/**
 * Only this class is bound, so Koin does not offer it for the two interfaces it also takes as
 * constructor dependencies.
 */
@Factory(binds = [PushNotificationsRepository::class])
class PushNotificationsRepository (
    private val pushNotificationsConfigurationRepository: PushNotificationsConfigurationRepository,
    private val pushNotificationsApiRepository: PushNotificationsApiRepository
) : PushNotificationsConfigurationRepository, PushNotificationsApiRepository  {

    /**
     * Reads categories from the API side; storing their ids locally is a separate call to
     * saveCategoriesIds.
     */
    override suspend fun getCategories(token: String): List<NotificationCategoryPreferenceDataModel> {
        return pushNotificationsApiRepository.getCategories(token)
    }

    override suspend fun getIdForCategoryName(name: String): String? {
        return pushNotificationsConfigurationRepository.getIdForCategoryName(name)
    }

    override suspend fun getToken(): String {
        return pushNotificationsConfigurationRepository.getToken()
    }

    override suspend fun saveCategoriesIds(categoryDataModels: List<NotificationCategoryPreferenceDataModel>) {
        pushNotificationsConfigurationRepository.saveCategoriesIds(categoryDataModels)
    }

    override suspend fun saveToken(token: String) {
        pushNotificationsConfigurationRepository.saveToken(token)
    }

    /**
     * Returns nothing here, although the API source's pnaSubscribe yields a nullable subscription
     * model.
     */
    override suspend fun subscribe(subscription: SubscriptionPost) {
        pushNotificationsApiRepository.subscribe(subscription)
    }

    override suspend fun unsubscribe(token: String) {
        pushNotificationsApiRepository.unsubscribe(token)
    }

    override suspend fun updateAppNotifications(
        token: String,
        allNotificationsEnabled: AppNotificationsUpdateDataModel
    ) {
        pushNotificationsApiRepository.updateAppNotifications(token, allNotificationsEnabled)
    }

    override suspend fun updateNotificationChannels(
        token: String,
        notificationsChannelEnabled: List<NotificationChannelUpdateDataModel>
    ) {
        pushNotificationsApiRepository.updateNotificationChannels(token, notificationsChannelEnabled)
    }

    override suspend fun trackPushNotificationReceived(uuid: String) {
        pushNotificationsApiRepository.trackPushNotificationReceived(uuid)
    }

    override suspend fun trackPushNotificationOpenWith(
        uuid: String,
        openWith: OpenWithAction
    ) {
        pushNotificationsApiRepository.trackPushNotificationOpenWith(uuid, openWith)
    }

}
