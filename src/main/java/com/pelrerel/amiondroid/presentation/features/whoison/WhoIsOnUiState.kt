/*
 * Holds the who-is-on screen state: the calendar model, whether the first-use hint shows, the tabs
 * offered and the tab selected. By default both tabs are listed, with your-shifts selected.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import androidx.annotation.StringRes
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.UiState
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView.AmionCalendarUiModel

data class WhoIsOnUiState(
  val calendarUiModel: AmionCalendarUiModel = AmionCalendarUiModel(),
  val showFtue: Boolean = false,
  val tabs: List<WhoIsOnTab> = listOf(WhoIsOnTab.YourShiftsTab, WhoIsOnTab.AllShiftsTab),
  val selectedTab: WhoIsOnTab = WhoIsOnTab.YourShiftsTab
) : UiState {

  /**
   * Each tab carries its title string and a fixed position, 0 or 1. onTabSwitched in the view
   * model matches pager positions against these values.
   */
  sealed class WhoIsOnTab(@StringRes val title: Int, val position: Int) {
    object YourShiftsTab : WhoIsOnTab(R.string.your_shifts_tab, 0)
    object AllShiftsTab : WhoIsOnTab(R.string.all_shifts_tab, 1)
  }
}
