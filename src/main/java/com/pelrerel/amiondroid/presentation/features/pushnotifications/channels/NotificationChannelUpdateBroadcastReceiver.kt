/*
 * Receives the system's app-level and channel-level notification block-state broadcasts and
 * records the new state through domain use cases. onReceive dispatches on the intent action, the
 * helper maps the extras to a model, and the matching use case runs in a coroutine on the injected
 * service scope, so the receiver returns without waiting for it. Intents without extras or with
 * other actions are ignored.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.channels

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateAppNotificationsUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateNotificationChannelsUseCase
import com.pelrerel.amiondroid.domain.utils.ServiceScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationChannelUpdateBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * These dependencies are resolved lazily from Koin on first access, because the system creates
     * the receiver through its no-argument constructor.
     */
    private val serviceScope: ServiceScope by inject()
    private val updateNotificationChannelsUseCase: UpdateNotificationChannelsUseCase by inject()
    private val updateAppNotificationsUseCase: UpdateAppNotificationsUseCase by inject()
    private val bundleToNotificationUpdateHelper: BundleToNotificationUpdateHelper by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Both actions carry their state in extras, so an intent without any is dropped.
        val data = intent.extras ?: return
        when (intent.action) {
            // this is fired when notifications are enabled or disabled at the app level
            NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED -> notificationAppStateUpdated(data)
            // this is fired when notifications are enabled or disabled at the channel level
            NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED ->
                notificationChannelStateUpdated(data)
        }
    }

    /**
     * Returns the launched job, or null when the extras lack the id or blocked flag; onReceive
     * ignores the returned value.
     */
    private fun notificationChannelStateUpdated(bundle: Bundle): Job? {
        val model = bundleToNotificationUpdateHelper
            .mapToNotificationChannelUpdateDataModel(bundle)

        return model?.let {
            serviceScope.launch {
                updateNotificationChannelsUseCase(
                    UpdateNotificationChannelsUseCase.Params(listOf(model)),
                )
            }
        }
    }

    private fun notificationAppStateUpdated(bundle: Bundle): Job? {
        val model = bundleToNotificationUpdateHelper
            .mapToAppNotificationsUpdateDataModel(bundle)

        return model?.let {
            serviceScope.launch {
                updateAppNotificationsUseCase(UpdateAppNotificationsUseCase.Params(it))
            }
        }
    }
}
