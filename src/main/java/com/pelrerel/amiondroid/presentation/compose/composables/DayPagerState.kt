/*
 * Groups the dates, current date, page count, swipe settings and pager state that one day pager is
 * built from.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Stable
import java.time.LocalDate

@Stable
data class DayPagerState(
  val dateRange: List<LocalDate>,
  val currentDate: LocalDate,
  val totalPages: Int,
  val isUserSwipeEnabled: Boolean,
  val pagerState: PagerState,
  val onPageSwipe: suspend (LocalDate) -> Unit
)
