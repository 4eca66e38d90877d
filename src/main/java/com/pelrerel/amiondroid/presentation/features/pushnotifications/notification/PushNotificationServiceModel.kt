/*
 * Turns incoming push payloads into Android notifications and forwards token refreshes to
 * registration. onNotificationReceived first classifies the payload through
 * CheckPushNotificationTypeUseCase. Only the UI type goes on to fetch the image bitmap and build a
 * Notification, which is posted to _serviceModelLiveData for observers of serviceModelLiveData.
 * updateToken hands the token to RegisterTokenUseCase. Both methods return the Job from
 * launchUseCase, and their failures reach onError.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.notification

import android.app.Notification
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.PushNotificationDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.CheckPushNotificationTypeUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase
import com.pelrerel.amiondroid.presentation.bases.BaseServiceModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import com.pelrerel.amiondroid.presentation.utils.images.BitmapFromUrlHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PushNotificationServiceModel(
    private val registerTokenUseCase: RegisterTokenUseCase,
    private val checkPushNotificationTypeUseCase: CheckPushNotificationTypeUseCase,
    internal val pushNotificationToAndroidNotificationHelper: PushNotificationToAndroidNotificationHelper,
    private val pushNotificationsChannelCreator: PushNotificationsChannelCreator,
    internal val bitmapFromUrlHelper: BitmapFromUrlHelper
) : BaseServiceModel() {

    /**
     * Within this class it is written only by the UI branch of onNotificationReceived; consumers
     * read it through serviceModelLiveData.
     */
    internal val _serviceModelLiveData: MutableLiveData<Notification> = MutableLiveData()
    val serviceModelLiveData: LiveData<Notification> get() = _serviceModelLiveData

    /**
     * Logs the failure message at error level; nothing is posted to the LiveData, so observers see
     * no change on failure.
     */
    override fun <F : Failure> onError(failure: F) {
        Timber.e("PushNotificationServiceModel Error: ${failure.message}")
    }

    fun onNotificationReceived(pushNotification: PushNotificationDataModel): Job =
        launchUseCase(
            checkPushNotificationTypeUseCase,
            CheckPushNotificationTypeUseCase.Params(pushNotification),
            { notificationType ->
                when (notificationType) {
                    // Any other notification type is dropped without building a notification. For
                    // the UI type, the image fetch and notification build run in a new coroutine
                    // on scope, started from inside the success callback.
                    CheckPushNotificationTypeUseCase.PushNotificationType.UI -> scope.launch {
                        val pushNotificationImage = bitmapFromUrlHelper.getRemoteBitmap(pushNotification.image)
                        // Setting value rather than posting it must happen on the main thread.
                        // Each UI-type push replaces the Notification the LiveData held before.
                        _serviceModelLiveData.value = pushNotificationToAndroidNotificationHelper.getNotification(pushNotification, pushNotificationImage)
                    }
                    else -> {}
                }
            }
        )

    /**
     * Registration now returns no categories, so channels are rebuilt by PushNotificationInitializer
     * at the next start; failures go to onError, which only logs.
     */
    fun updateToken(token: String): Job =
        launchUseCase(registerTokenUseCase, RegisterTokenUseCase.Params(token))
}
