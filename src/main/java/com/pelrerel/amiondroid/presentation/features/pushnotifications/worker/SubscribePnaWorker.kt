/*
 * Background work that re-subscribes the device's push token and refreshes notification channels,
 * run only for an authenticated user. doWork unsubscribes, fetches the current Firebase token,
 * subscribes it, then loads push categories and rebuilds the channels from them. A failed token
 * fetch or subscribe returns retry, so WorkManager runs the work again. A failed category load is
 * only logged and the work still ends in success. Dependencies are resolved lazily through Koin.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UnsubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.utils.ServiceScope
import com.pelrerel.amiondroid.presentation.bases.BaseWorker
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.core.component.inject

class SubscribePnaWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {

    private val scope: ServiceScope by inject()
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase by inject()
    private val unsubscribePNTokenUseCase: UnsubscribePNTokenUseCase by inject()
    private val subscribePNTokenUseCase: SubscribePNTokenUseCase by inject()
    private val getPushNotificationsCategoriesUseCase: GetPushNotificationsCategoriesUseCase by inject()
    private val pushNotificationsChannelCreator: PushNotificationsChannelCreator by inject()
    private val firebaseMessaging: FirebaseMessaging by inject()

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        // An error from the authentication check counts as not authenticated, so the worker skips
        // all token work and reports success.
        if (isUserAuthenticatedUseCase().getOrDefault(false)) {
            // The work runs within doWork, so it finishes before a result is reported.
            run {
                // Unsubscribing runs before subscribing so the token is registered afresh after
                // the update; a failed token fetch or subscribe asks WorkManager to retry.
                unsubscribePNTokenUseCase()
                val token = try {
                    // await suspends on the Firebase Task until it completes. Because
                    // unsubscribing has already happened when this fails, the retried run starts
                    // again from unsubscribing.
                    firebaseMessaging.token.await()
                } catch (e: Exception) {
                    return Result.retry()
                }
                // Only an Either.Error result matters here; a successful subscribe's value is
                // discarded.
                if (subscribePNTokenUseCase(SubscribePNTokenUseCase.Params(token)) is Either.Error) {
                    return Result.retry()
                }
                // A categories failure does not retry, because the token is already subscribed. In
                // that case updateNotificationChannels is not called, so the channels stay as they
                // were.
                when (val result = getPushNotificationsCategoriesUseCase()) {
                    is Either.Success -> {
                        pushNotificationsChannelCreator.updateNotificationChannels(result.value)
                    }
                    is Either.Error -> {
                        result.log("Failed to update notification channels on app package update.")
                    }
                }
            }
        }
        // Success is reported once the token work has completed.
        return Result.Success()
    }
}
