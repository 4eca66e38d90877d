/*
 * Lists the calls the who-is-on screen makes into its view model: toolbar menu items, tab
 * switches, closing the first-use hint and choosing a calendar mode.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import androidx.annotation.IdRes
import com.pelrerel.amiondroid.domain.features.whoison.repositories.CalendarViewMode
import com.pelrerel.amiondroid.presentation.bases.UiAction

interface WhoIsOnUiAction : UiAction {

    fun handleMenuItem(@IdRes itemId: Int): Boolean

    fun onTabSwitched(position: Int)
    fun onFtueOkClicked()
    fun onCalendarModeSelected(mode: CalendarViewMode)
}
