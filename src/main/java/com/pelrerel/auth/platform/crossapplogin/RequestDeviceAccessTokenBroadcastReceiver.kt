/*
 * On any broadcast, replaces queued access-token work with a single new
 * RequestDeviceAccessTokenWorker run, ignoring the intent's contents.
 */
package com.pelrerel.auth.platform.crossapplogin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Used internally to request a device access token.
 */
internal class RequestDeviceAccessTokenBroadcastReceiver : BroadcastReceiver(), KoinComponent {
  private val workManagerLazy = inject<WorkManager>()

  override fun onReceive(context: Context?, intent: Intent) {
    // Cancelling by tag first keeps repeated broadcasts from stacking requests. The new request
    // carries the same tag, so the next broadcast cancels it too.
    workManagerLazy.value.cancelAllWorkByTag(RequestDeviceAccessTokenWorker.REQUEST_DEVICE_ACCESS_TOKEN_WORKER_TAG)

    workManagerLazy.value.enqueue(
      OneTimeWorkRequestBuilder<RequestDeviceAccessTokenWorker>()
        .addTag(RequestDeviceAccessTokenWorker.REQUEST_DEVICE_ACCESS_TOKEN_WORKER_TAG)
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .build()
    )
  }
}
