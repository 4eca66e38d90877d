/*
 * Renders a Compose list that asks for more data when the user reaches its end.
 * PaginatedLazyColumn puts an optional header row above a LazyColumn of the caller's items. When
 * the last item is composed and showLoadingNextPage returns true, it calls loadNextPage. While
 * that flag is true it also appends an InfiniteLoadingListItem spinner after the items.
 * Optionally, it clears focus and hides the soft keyboard when a scroll starts. The caller owns
 * the items, the LazyListState and the paging flags.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A fixed 40dp-high, full-width row with a thin centred progress spinner, used as the list footer
 * while another page loads.
 */
@Composable
fun InfiniteLoadingListItem(indicatorColor: Color = amionColors.current.primary) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(vertical = spacingStandard),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            color = indicatorColor,
            strokeWidth = 2.dp,
            modifier = Modifier.size(spacingExtraLarge),
        )
    }
}

@Composable
fun <T> PaginatedLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState,
    loadNextPage: () -> Unit,
    showLoadingNextPage: () -> Boolean,
    reverseDirection: Boolean = false,
    hideKeyboardOnScroll: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (reverseDirection) Arrangement.Bottom else Arrangement.Top,
    items: List<T>,
    itemKey: ((index: Int, item: T) -> Any)? = null,
    topContent: @Composable (() -> Unit)? = null,
    content: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val softKeyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the collector starts once for this composable and is not restarted when
    // parameters change.
    LaunchedEffect(Unit) {
        // distinctUntilChanged passes only changes in the scrolling state, so focus is cleared
        // once when a gesture begins, not on every frame of it.
        snapshotFlow { state.isScrollInProgress }
            .distinctUntilChanged()
            .collect { scrolling ->
                if (scrolling && hideKeyboardOnScroll) {
                    focusManager.clearFocus()
                    // The keyboard controller may be null, in which case only the focus is
                    // cleared.
                    softKeyboardController?.hide()
                }
            }
    }

    Column {
        Row(modifier = Modifier.fillMaxWidth()) { topContent?.invoke() }
        // weight(1f) gives the list all height left under the header, so the header stays fixed
        // while the list scrolls.
        Row(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = modifier,
                state = state,
                reverseLayout = reverseDirection,
                verticalArrangement = verticalArrangement,
            ) {
                // Keys must be unique within the list. With no itemKey, items are keyed by position,
                // so equal items never share a key.
                items(
                    count = items.size,
                    key = itemKey?.let { { items[it].let { item -> itemKey(it, item) } } },
                    contentType = { null },
                ) {
                    // Reaching the last item triggers loading of the next page
                    if (it == items.lastIndex && showLoadingNextPage()) {
                        // With 20 items this fires whenever index 19 is composed while the flag is
                        // true, which can happen on each recomposition, so loadNextPage must
                        // tolerate repeated calls.
                        loadNextPage()
                    }
                    content(it, items[it])
                }

                // The spinner comes after every item, so with reverseDirection it appears at the
                // visual top.
                if (showLoadingNextPage()) {
                    item { InfiniteLoadingListItem() }
                }
            }
        }
    }
}
