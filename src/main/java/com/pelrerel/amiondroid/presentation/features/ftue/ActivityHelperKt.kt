/*
 * Pops the navigator's back stack, and finishes the activity through ActivityHelper when there is
 * nothing to pop.
 */
@file:JvmName("ActivityHelperKt")

package com.pelrerel.amiondroid.presentation.features.ftue

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Deprecated(message = "Temporary; remove after app is 100% compose")
fun DestinationsNavigator.popBackStack(activityHelper: ActivityHelper) {
  if (!popBackStack()) {
    activityHelper.finish()
  }
}
