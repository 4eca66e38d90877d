/*
 * Keeps the platform's notification channels in step with a list of preference models, each
 * holding categories whose name serves as the channel id. updateNotificationChannels reads the
 * current channel ids through the wrapper and computes which ones match no category name. It
 * deletes those, then asks the wrapper to create a channel for every category.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.channels

import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper
import org.koin.core.annotation.Factory

@Factory
class PushNotificationsChannelCreator(
    private val notificationManagerWrapper: NotificationManagerWrapper,
) {

    private fun addChannels(newCategoryDataModels: List<NotificationCategoryPreferenceDataModel>) {
        val list = mutableListOf<NotificationCategoryDataModel>()
        // Categories from all preference models are flattened into one list, so each category is
        // treated alike whichever model it came from.
        newCategoryDataModels.forEach { list.addAll(it.categories) }
        list.forEach {
            // There is no check against existing channels here, so a category whose channel
            // already exists is passed to createNotificationChannel again.
            notificationManagerWrapper.createNotificationChannel(it.name, it.title, it.description, it.soundResource, false)
        }
    }

    private fun deleteChannels(deleteChannelsIds: List<String>?) {
        // A null list deletes nothing.
        deleteChannelsIds?.forEach {
            notificationManagerWrapper.deleteNotificationChannel(it)
        }
    }

    @VisibleForTesting
    fun getCategoriesToDelete(
        currentChannelsIds: List<String>?,
        newCategoryDataModels: List<NotificationCategoryPreferenceDataModel>,
    ): List<String>? {
        // A null list of current ids yields null rather than an empty list, and deleteChannels
        // then skips deletion.
        return currentChannelsIds?.let {
            val deletedChannelsIds = mutableListOf<String>()

            currentChannelsIds.forEach {
                // The flattened list is rebuilt for each current id; for example, current ids "a"
                // and "b" with categories named "a" and "c" give the result ["b"].
                val list = mutableListOf<NotificationCategoryDataModel>()
                newCategoryDataModels.forEach { list.addAll(it.categories) }

                if (!list.map { it.name }.contains(it)) {
                    deletedChannelsIds.add(it)
                }
            }
            deletedChannelsIds
        }
    }

    fun updateNotificationChannels(newCategoryDataModels: List<NotificationCategoryPreferenceDataModel>) {
        val deleteChannelsIds = getCategoriesToDelete(
            notificationManagerWrapper.getNotificationChannelsIds(),
            newCategoryDataModels,
        )
        // The ids to delete are read before any channel is created, and any id that matches a new
        // category name is never deleted.
        deleteChannels(deleteChannelsIds)
        addChannels(newCategoryDataModels)
    }
}
