/*
 * Runs device-code authentication in the background through the session repository.
 */
package com.pelrerel.auth.platform.crossapplogin

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.component.KoinComponent
import app.core.DeviceApprovalNotifier

internal class RequestDeviceAccessTokenWorker(
  context: Context,
  params: WorkerParameters,
  private val sessionRepository: SessionRepository,
  private val authNotificationHelper: DeviceApprovalNotifier
) : CoroutineWorker(context, params), KoinComponent {
  override suspend fun doWork(): Result {
    // Success is reported whatever this call returns; only an exception escaping it makes the
    // CoroutineWorker fail.
    sessionRepository.authenticateWithDeviceCode()
    return Result.success()
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    val notification = authNotificationHelper.buildNotification()

    // Uses notification id 300, the same id as DeviceApprovalWorker.
    return ForegroundInfo(300, notification, 0)
  }

  companion object {
    /**
     * Shared with the receiver, which cancels and re-adds work under this tag.
     */
    const val REQUEST_DEVICE_ACCESS_TOKEN_WORKER_TAG = "request_device_access_token_worker_tag"
  }
}
