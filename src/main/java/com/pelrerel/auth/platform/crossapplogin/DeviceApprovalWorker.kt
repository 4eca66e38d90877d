/*
 * Verifies a device login with the code and verification URI from its input, then tells the
 * requesting package by broadcast. The broadcast is sent from finally, so it goes out whether
 * verification succeeded, threw, or was skipped for missing input.
 */
package com.pelrerel.auth.platform.crossapplogin

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.component.KoinComponent
import app.core.DeviceApprovalNotifier
import app.core.AuthLogHelper

@Suppress("LongParameterList")
internal class DeviceApprovalWorker(
  private val context: Context,
  params: WorkerParameters,
  private val sessionRepository: SessionRepository,
  private val logger: AuthLogger,
  private val authNotificationHelper: DeviceApprovalNotifier
) : CoroutineWorker(context, params), KoinComponent {

  /**
   * Always returns success, so WorkManager never retries; failures show up only in the log.
   */
  override suspend fun doWork(): Result {
    try {
      val verificationUri = inputData.getString("URI")
      val uri = verificationUri ?: return Result.success()
      val userCode = inputData.getString("CODE") ?: return Result.success()

      sessionRepository.verifyDevice(uri, userCode)
    } catch (exception: Exception) {
      AuthLogHelper.logError(logger, "Error verifying device ${exception.stackTrace}")
    } finally {
      // Sent only to the sender package named in the input; without that entry, no broadcast is
      // sent.
      inputData.getString("SENDER_PACKAGE")?.let { senderPackage ->
        val intent = Intent("com.pelrerel.doximitydroid.REQUEST_DEVICE_ACCESS_TOKEN").setPackage(senderPackage)
        context.sendBroadcast(intent)
      }
    }

    return Result.success()
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    val notification = authNotificationHelper.buildNotification()

    // Used when expedited work must run as a foreground service; 0 passes no foreground service
    // type.
    return ForegroundInfo(300, notification, 0)
  }
}
