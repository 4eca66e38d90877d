/*
 * Lets callers finish the wrapped activity, or start another activity as the root of a fresh task
 * with the existing task cleared.
 */
package com.pelrerel.amiondroid.presentation.features.ftue

import android.app.Activity
import android.content.Intent

@Deprecated(message = "Temporary; remove after app is 100% compose")
class ActivityHelper(private val activity: Activity) {

  fun finish() {
    activity.finish()
  }

  fun startActivity(clazz: Class<*>) {
    activity.startActivity(Intent(activity, clazz).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
  }
}
