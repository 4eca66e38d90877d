/*
 * Turns a device-approval broadcast into background work. If the intent or any of its three extras
 * is missing, it does nothing. Otherwise it enqueues a DeviceApprovalWorker, which runs expedited
 * when quota allows and as normal work otherwise.
 */
package com.pelrerel.auth.platform.crossapplogin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Used internally to approve a device login request.
 */
internal class DeviceApprovalBroadcastReceiver : BroadcastReceiver(), KoinComponent {
  private val workManagerLazy = inject<WorkManager>()

  override fun onReceive(context: Context?, intent: Intent?) {
    intent?.let {
      val verificationUri = it.getStringExtra("VERIFICATION_URI") ?: return
      val userCode = it.getStringExtra("USER_CODE") ?: return
      val senderPackage = it.getStringExtra("SENDER") ?: return

      // The extras are renamed to CODE, URI and SENDER_PACKAGE, the keys DeviceApprovalWorker
      // reads.
      workManagerLazy.value.enqueue(
        OneTimeWorkRequestBuilder<DeviceApprovalWorker>()
          .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
          .setInputData(
            workDataOf(
              "CODE" to userCode,
              "URI" to verificationUri,
              "SENDER_PACKAGE" to senderPackage
            )
          ).build()
      )
    }
  }
}
