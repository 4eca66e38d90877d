/*
 * Handles pointer drags on one selection handle by updating the shared selection manager's drag
 * state. A press records which handle is active, maps the handle position through the text layout
 * into lastPosition, and resets the drag delta. Each drag adds its delta and recomputes the
 * selection from lastPosition plus the accumulated delta. Release or stop clears the handle and
 * the drag position, while start and cancel do nothing.
 */
package app.core;

import androidx.compose.foundation.text.TextDragObserver;

public final class SelectionDragObserver implements TextDragObserver {
    /**
     * True when this observer drives the start handle and false for the end handle; it decides
     * both the handle kind that is set and which handle position is read.
     */
    public final boolean isStartHandle;
    public final ContinuationHolder selectionManager;

    public SelectionDragObserver(ContinuationHolder continuationHolder, boolean z) {
        this.selectionManager = continuationHolder;
        this.isStartHandle = z;
    }

    @Override // androidx.compose.foundation.text.TextDragObserver
    public final void onCancel() {
    }

    @Override // androidx.compose.foundation.text.TextDragObserver
    public final void onDown_k_4lQ0M(long j) {
        boolean z = this.isStartHandle;
        ContinuationHolder continuationHolder = this.selectionManager;
        // The active handle is set before the layout checks, so it stays set even when no layout
        // result exists and the rest of the press is skipped.
        ContinuationHolder.setSelectionHandle(continuationHolder, z ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd);
        long handlePosition = continuationHolder.getHandlePosition(z);
        float handleMetric = HandleMetrics.BASE_VALUE;
        // Probe one pixel above the handle so the position falls inside the text line
        long adjustedHandlePosition = ComposerHelpers.createOffset(PackedOffset.getX(handlePosition), PackedOffset.getY(handlePosition) - 1.0f);
        TextLayoutHolder layoutHolder = continuationHolder.layoutHolder;
        if (layoutHolder != null) {
            TextLayoutResultWrapper layoutResult = layoutHolder.getLayoutResult();
            if (layoutResult != null) {
                continuationHolder.lastPosition = layoutResult.getOffsetForPosition(adjustedHandlePosition);
                continuationHolder.dragPositionState.setValue(new PackedOffset(continuationHolder.lastPosition));
                // Setting the delta to zero and the last selected offset to -1 makes the new drag
                // start from lastPosition with no earlier selection offset.
                continuationHolder.dragDelta = 0L;
                continuationHolder.lastSelectedOffset = -1;
                TextLayoutHolder layoutHolder2 = continuationHolder.layoutHolder;
                if (layoutHolder2 != null) {
                    layoutHolder2.isVisible.setValue(Boolean.TRUE);
                }
                // false is passed on press and drag, and true only when the drag ends in onUp or
                // onStop.
                continuationHolder.notifyUpdated(false);
            }
        }
    }

    @Override // androidx.compose.foundation.text.TextDragObserver
    public final void onDrag_k_4lQ0M(long j) {
        ContinuationHolder continuationHolder = this.selectionManager;
        // Deltas accumulate: starting from lastPosition (10, 20), drags of (3, 0) and then (2, -1)
        // give a delta of (5, -1) and a drag position of (15, 19).
        continuationHolder.dragDelta = PackedOffset.plus(continuationHolder.dragDelta, j);
        continuationHolder.dragPositionState.setValue(new PackedOffset(PackedOffset.plus(continuationHolder.lastPosition, continuationHolder.dragDelta)));
        SelectionAnchors selectionAnchors = continuationHolder.getSelectionAnchors();
        PackedOffset currentPosition = continuationHolder.getCurrentPosition();
        // Throws if the manager reports no current position.
        Checks.checkNotNull(currentPosition);
        ContinuationHolder.updateSelection(continuationHolder, selectionAnchors, currentPosition.packedValue, false, this.isStartHandle, SelectionAdjustments.HANDLE_DRAG, true);
        continuationHolder.notifyUpdated(false);
    }

    @Override // androidx.compose.foundation.text.TextDragObserver
    public final void onStart_k_4lQ0M(long j) {
    }

    @Override // androidx.compose.foundation.text.TextDragObserver
    public final void onStop() {
        ContinuationHolder continuationHolder = this.selectionManager;
        // onUp and onStop run identical steps, so a release and an interrupted drag leave the same
        // state.
        ContinuationHolder.setSelectionHandle(continuationHolder, null);
        ContinuationHolder.setDragPosition(continuationHolder, null);
        continuationHolder.notifyUpdated(true);
    }

    @Override // androidx.compose.foundation.text.TextDragObserver
    public final void onUp() {
        ContinuationHolder continuationHolder = this.selectionManager;
        ContinuationHolder.setSelectionHandle(continuationHolder, null);
        ContinuationHolder.setDragPosition(continuationHolder, null);
        continuationHolder.notifyUpdated(true);
    }
}
