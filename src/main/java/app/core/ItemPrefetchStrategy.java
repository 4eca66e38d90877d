/*
 * Prefetches the single item just beyond the visible range in the scroll direction, and for nested
 * lists schedules a fixed run of items. onScroll derives a candidate index from the scroll delta
 * and schedules it once per index. It cancels the old handle when the direction flips, and marks
 * the prefetch urgent when the delta already exceeds the hidden part of the edge item.
 * onVisibleItemsUpdated drops the pending prefetch when the layout moves the candidate elsewhere.
 * lastIndex, forward and prefetchHandle carry state between these calls.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListPrefetchScope;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState$PrefetchHandle;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;

public final class ItemPrefetchStrategy implements LazyListPrefetchStrategy {
    /**
     * Handle of the latest scheduled prefetch; null before the first schedule and after a reset.
     */
    public LazyLayoutPrefetchState$PrefetchHandle prefetchHandle;
    public final int prefetchDistance;
    /**
     * -1 means no prefetch is pending, which makes onVisibleItemsUpdated do nothing.
     */
    public int lastIndex = -1;
    /**
     * True when the pending prefetch targets the item after the last visible one (a negative
     * delta).
     */
    public boolean forward;

    /**
     * prefetchDistance is used only for nested prefetch; onScroll always schedules one index.
     */
    public ItemPrefetchStrategy(int i) {
        this.prefetchDistance = i;
    }

    @Override
    public final void onNestedPrefetch(NestedPrefetchScope nestedPrefetchScope, int i) {
        // Schedules indices i through i + prefetchDistance - 1, e.g. i = 5 with distance 2 gives 5
        // and 6; a distance of 0 or less schedules nothing.
        for (int i2 = 0; i2 < this.prefetchDistance; i2++) {
            nestedPrefetchScope.schedulePrefetch(i + i2);
        }
    }

    @Override
    public final void onScroll(LazyListPrefetchScope lazyListPrefetchScope, float f, LazyListLayoutInfo lazyListLayoutInfo) {
        LazyLayoutPrefetchState$PrefetchHandle lazyLayoutPrefetchState$PrefetchHandle;
        if (!lazyListLayoutInfo.getVisibleItemsInfo().isEmpty()) {
            boolean z = false;
            // A negative delta targets the item after the last visible one; zero or a positive
            // delta targets the item before the first.
            if (f < 0.0f) {
                z = true;
            }
            // With visible items 10 to 14, f = -3 gives 15 and f = 3 gives 9.
            int index = z ? ((LazyListItemInfo) CollectionHelpers.last(lazyListLayoutInfo.getVisibleItemsInfo())).getIndex() + 1 : ((LazyListItemInfo) CollectionHelpers.first(lazyListLayoutInfo.getVisibleItemsInfo())).getIndex() - 1;
            // Out-of-range candidates such as -1 at the start or totalItemsCount at the end do
            // nothing.
            if (index >= 0 && index < lazyListLayoutInfo.getTotalItemsCount()) {
                if (index != this.lastIndex) {
                    // The earlier handle is cancelled only on a direction change; in the same
                    // direction it is left running while the new index is scheduled.
                    if (this.forward != z && (lazyLayoutPrefetchState$PrefetchHandle = this.prefetchHandle) != null) {
                        lazyLayoutPrefetchState$PrefetchHandle.cancel();
                    }
                    this.forward = z;
                    this.lastIndex = index;
                    this.prefetchHandle = lazyListPrefetchScope.schedulePrefetch(index);
                }
                if (z) {
                    LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionHelpers.last(lazyListLayoutInfo.getVisibleItemsInfo());
                    // Last item end plus spacing minus viewport end is how much of the edge
                    // remains hidden; if the scroll distance exceeds it the next item is due now.
                    // E.g. size 100, offset 950, spacing 0, viewport end 1000 gives 50, and f =
                    // -60 makes 50 < 60, so the prefetch becomes urgent.
                    if ((lazyListItemInfo.getSize() + lazyListItemInfo.getOffset() + lazyListLayoutInfo.getMainAxisItemSpacing()) - lazyListLayoutInfo.getViewportEndOffset() < (-f)) {
                        LazyLayoutPrefetchState$PrefetchHandle lazyLayoutPrefetchState$PrefetchHandle2 = this.prefetchHandle;
                        if (lazyLayoutPrefetchState$PrefetchHandle2 != null) {
                            lazyLayoutPrefetchState$PrefetchHandle2.markAsUrgent();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Urgency is checked even when index equals lastIndex and nothing new was
                // scheduled.
                LazyListItemInfo lazyListItemInfo2 = (LazyListItemInfo) CollectionHelpers.first(lazyListLayoutInfo.getVisibleItemsInfo());
                // Mirror test for backward scrolling: viewport start 0 and first offset -30 give
                // 30 hidden, so f = 40 marks it urgent.
                if (lazyListLayoutInfo.getViewportStartOffset() - lazyListItemInfo2.getOffset() < f) {
                    LazyLayoutPrefetchState$PrefetchHandle lazyLayoutPrefetchState$PrefetchHandle3 = this.prefetchHandle;
                    if (lazyLayoutPrefetchState$PrefetchHandle3 != null) {
                        lazyLayoutPrefetchState$PrefetchHandle3.markAsUrgent();
                    }
                }
            }
        }
    }

    @Override
    public final void onVisibleItemsUpdated(LazyListPrefetchScope lazyListPrefetchScope, LazyListLayoutInfo lazyListLayoutInfo) {
        // Acts only while a prefetch is pending and items are visible.
        if (this.lastIndex != -1 && !lazyListLayoutInfo.getVisibleItemsInfo().isEmpty()) {
            // Recomputes the candidate using the stored direction rather than a new delta.
            int index = this.forward ? ((LazyListItemInfo) CollectionHelpers.last(lazyListLayoutInfo.getVisibleItemsInfo())).getIndex() + 1 : ((LazyListItemInfo) CollectionHelpers.first(lazyListLayoutInfo.getVisibleItemsInfo())).getIndex() - 1;
            if (this.lastIndex != index) {
                // Resetting to -1 lets the next onScroll schedule again even for the same index.
                this.lastIndex = -1;
                LazyLayoutPrefetchState$PrefetchHandle lazyLayoutPrefetchState$PrefetchHandle2 = this.prefetchHandle;
                if (lazyLayoutPrefetchState$PrefetchHandle2 != null) {
                    lazyLayoutPrefetchState$PrefetchHandle2.cancel();
                }
                this.prefetchHandle = null;
            }
        }
    }
}
