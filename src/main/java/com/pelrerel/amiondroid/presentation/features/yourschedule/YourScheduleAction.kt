/*
 * UI callbacks for claiming a schedule and reacting to a scrolled list index.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import com.pelrerel.amiondroid.presentation.bases.UiAction

interface YourScheduleAction: UiAction {
    fun onClaimSchedule()
    fun checkDateHeaderOnScroll(itemIndex: Int)
}
