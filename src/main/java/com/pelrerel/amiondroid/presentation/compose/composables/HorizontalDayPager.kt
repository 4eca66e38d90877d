/*
 * Shows a swipeable pager of dates and keeps it on a given current date. rememberDayPagerState
 * builds the date list per range and starts the pager at the current date's index. It reports page
 * changes through onPageChange while swiping is allowed and scrolls back when the current date
 * moves. HorizontalDayPager maps each page index to its date for the content lambda, so a page
 * index and a list index always mean the same date.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.koinInject

@SuppressLint("NewApi")
@Composable
fun HorizontalDayPager(
    modifier: Modifier,
    state: DayPagerState,
    content: @Composable (date: LocalDate) -> Unit
) {
    HorizontalPager(
        userScrollEnabled = state.isUserSwipeEnabled,
        state = state.pagerState,
        modifier = modifier
    ) { page ->
        content(getDateForIndex(state.dateRange, page))
    }
}

@SuppressLint("NewApi")
fun getDateForIndex(dateRange: List<LocalDate>, index: Int): LocalDate {
    // Throws if index is outside the list; the pager only asks for pages below pageCount, which is
    // dateRange.size.
    return dateRange[index]
}

fun getIndexForDate(dateRange: List<LocalDate>, date: LocalDate): Int {
    // Gives -1 when the date is not in the list.
    return dateRange.indexOf(date)
}

@SuppressLint("NewApi")
@Composable
fun rememberDayPagerState(
    firstDate: LocalDate,
    lastDate: LocalDate,
    currentDate: LocalDate,
    isUserSwipeEnabled: Boolean = true,
    onPageChange: (LocalDate) -> Unit
): DayPagerState {
    val dateTimeHelper = koinInject<DateTimeHelper>()
    // Keyed on the range ends only, so a new currentDate reuses the same list.
    val dateRange = remember(firstDate, lastDate) {
        dateTimeHelper.getDatesWithinRange(firstDate, lastDate)
    }

    // Recomputed each composition; if currentDate is third in the list, this is 2.
    val initialPageIndex = getIndexForDate(dateRange, currentDate)

    val pagerState = rememberPagerState(
        initialPage = initialPageIndex,
        pageCount = { dateRange.size })

    // Report page changes only while the user may swipe
    LaunchedEffect(pagerState, dateRange, isUserSwipeEnabled) {
        // distinctUntilChanged makes each page change report once, not on every recomposition that
        // reads currentPage.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
            if (isUserSwipeEnabled) {
                onPageChange(getDateForIndex(dateRange, page))
            }
        }
    }

    // Keep the pager on the page of the current date
    LaunchedEffect(initialPageIndex, pagerState) {
        // Runs when currentDate maps to a new index; the check skips a scroll when the pager is
        // already there.
        if (initialPageIndex != pagerState.currentPage) {
            pagerState.scrollToPage(initialPageIndex)
        }
    }

    // onPageChange is not a key, so onPageSwipe keeps the lambda from the composition that last
    // rebuilt this state.
    return remember(currentDate, firstDate, lastDate, pagerState, isUserSwipeEnabled) {
        DayPagerState(
            dateRange = dateRange,
            currentDate = currentDate,
            totalPages = dateRange.size,
            pagerState = pagerState,
            isUserSwipeEnabled = isUserSwipeEnabled,
            onPageSwipe = onPageChange
        )
    }
}
