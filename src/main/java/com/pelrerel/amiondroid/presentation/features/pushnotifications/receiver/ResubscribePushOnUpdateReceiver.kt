/*
 * Enqueues a one-time SubscribePnaWorker through WorkManager when the app's own package is
 * replaced, so push subscription is redone after an update.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelrerel.amiondroid.presentation.features.pushnotifications.worker.SubscribePnaWorker

class ResubscribePushOnUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return

        if (intent != null) {
            // A null context, a null intent or any action other than MY_PACKAGE_REPLACED enqueues
            // nothing.
            if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return

            val worker = OneTimeWorkRequest.Builder(SubscribePnaWorker::class.java).build()
            WorkManager
                .getInstance(context)
                .enqueue(worker)
        }
    }
}
