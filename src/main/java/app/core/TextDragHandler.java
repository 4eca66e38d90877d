/*
 * Reacts to drag gestures on a text field in one of two ways, chosen by mode. Mode 0 drags the
 * cursor handle: the selection collapses to the character under the pointer. Any other mode drags
 * a selection: a press on text selects a word, and dragging extends the selection with word
 * snapping. Both modes keep their state in the shared ContinuationHolder (dragStartPosition,
 * dragDistance, currentDragPosition, dragStartOffset, draggingHandle). onStart must record the
 * origin and zero the distance before onDrag, because each drag point is computed as origin plus
 * accumulated distance.
 */
package app.core;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.text.input.OffsetMapping;

public final class TextDragHandler implements TextDragObserver {
    public final int mode;
    public final ContinuationHolder manager;

    public TextDragHandler(ContinuationHolder manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    /**
     * Ends a selection drag: clears the dragging handle, drag position and start offset, and
     * updates the floating toolbar with true. The handle state becomes Cursor for a collapsed
     * selection and Selection otherwise. The start and end handles show only for a non-collapsed
     * selection whose own handle is visible. The cursor handle shows only for a collapsed
     * selection whose start handle is visible.
     */
    public final void resetSelectionState() {
        ContinuationHolder selectionManager = this.manager;
        ContinuationHolder.setDraggingHandle(selectionManager, null);
        selectionManager.currentDragPosition.setValue(null);
        boolean visible = true;
        selectionManager.updateFloatingToolbar(true);
        selectionManager.dragStartOffset = null;
        boolean collapsed = TextRanges.isCollapsed(selectionManager.currentValue().selection);
        selectionManager.setHandleState(collapsed ? HandleMode.Cursor : HandleMode.Selection);
        // Each handle flag is written only while a text state exists.
        CancellableContinuation2 cancellableContinuation2 = selectionManager.textState;
        if (cancellableContinuation2 != null) {
            boolean show = !collapsed && HandleVisibility.isHandleVisible(selectionManager, true);
            cancellableContinuation2.showStartHandle.setValue(show);
        }
        CancellableContinuation2 cancellableContinuation22 = selectionManager.textState;
        if (cancellableContinuation22 != null) {
            boolean show = !collapsed && HandleVisibility.isHandleVisible(selectionManager, false);
            cancellableContinuation22.showEndHandle.setValue(show);
        }
        CancellableContinuation2 cancellableContinuation23 = selectionManager.textState;
        if (cancellableContinuation23 != null) {
            boolean show = !collapsed || !HandleVisibility.isHandleVisible(selectionManager, true) ? false : visible;
            cancellableContinuation23.showCursorHandle.setValue(show);
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling a cursor-handle drag changes nothing; other modes reset as on stop.
        switch (this.mode) {
            case 0:
                break;
            default:
                resetSelectionState();
                return;
        }
    }

    @Override
    public final void onDown_k_4lQ0M(long j) {
    }

    @Override
    public final void onDrag_k_4lQ0M(long delta) {
        int mode = this.mode;
        ContinuationHolder selectionManager = this.manager;
        switch (mode) {
            case 0: {
                // Accumulates the delta, so the pointer position is start plus the running total
                // rather than the last delta alone.
                selectionManager.dragDistance = OffsetValue.plus(selectionManager.dragDistance, delta);
                CancellableContinuation2 cancellableContinuation2 = selectionManager.textState;
                if (cancellableContinuation2 != null) {
                    TextLayoutResultWrapper layoutResult = cancellableContinuation2.getLayoutResult();
                    if (layoutResult != null) {
                        long position = OffsetValue.plus(selectionManager.dragStartPosition, selectionManager.dragDistance);
                        OffsetValue dragPosition = new OffsetValue(position);
                        selectionManager.currentDragPosition.setValue(dragPosition);
                        OffsetMapping offsetMapping = selectionManager.offsetMapping;
                        OffsetValue current = selectionManager.getDragPosition();
                        // Finds the offset under the pointer in the displayed text and maps it
                        // back to the original text. The selection then collapses there; for
                        // example, offset 5 gives the range 5 to 5.
                        int offset = offsetMapping.transformedToOriginal(layoutResult.getOffsetForPosition(current.packedValue, true));
                        long range = FloatFormatter.packRange(offset, offset);
                        // Feedback and onValueChange fire only when the cursor actually moves, so
                        // dragging within one character does nothing.
                        if (!TextRanges.areEqual(range, selectionManager.currentValue().selection)) {
                            CancellableContinuation2 cancellableContinuation22 = selectionManager.textState;
                            // Haptic feedback fires when there is no text state or when it reports
                            // touch mode.
                            if (cancellableContinuation22 == null || (Boolean) cancellableContinuation22.isInTouchMode.getValue()) {
                                HapticFeedback hapticFeedback = selectionManager.hapticFeedback;
                                if (hapticFeedback != null) {
                                    hapticFeedback.performHapticFeedback_CdsT49E(ModifierComposer.TEXT_HANDLE_MOVE);
                                }
                            }
                            selectionManager.onValueChange.invoke(ContinuationHolder.withSelection(selectionManager.currentValue().text, range));
                        }
                    }
                }
                return;
            }
            default:
                // A selection drag needs an enabled field with non-empty text.
                if (selectionManager.isEnabled() && selectionManager.currentValue().text.text.length() != 0) {
                    selectionManager.dragDistance = OffsetValue.plus(selectionManager.dragDistance, delta);
                    CancellableContinuation2 cancellableContinuation2 = selectionManager.textState;
                    if (cancellableContinuation2 != null) {
                        TextLayoutResultWrapper layoutResult = cancellableContinuation2.getLayoutResult();
                        if (layoutResult != null) {
                            long position = OffsetValue.plus(selectionManager.dragStartPosition, selectionManager.dragDistance);
                            OffsetValue dragPosition = new OffsetValue(position);
                            selectionManager.currentDragPosition.setValue(dragPosition);
                            Integer startOffset = selectionManager.dragStartOffset;
                            AdjustmentRule wordAdjustment = DispatcherElementKey.WORD;
                            update: {
                                // onStart sets dragStartOffset only when the press lands on text,
                                // so a null offset means the drag began off the text.
                                if (startOffset == null) {
                                    OffsetValue current = selectionManager.getDragPosition();
                                    // Off-text start with the pointer also off text: if the start
                                    // and current points map to the same original offset, no word
                                    // adjustment is applied. Otherwise the selection snaps to
                                    // words.
                                    if (!layoutResult.isPositionOnText(current.packedValue)) {
                                        int startIndex = selectionManager.offsetMapping.transformedToOriginal(layoutResult.getOffsetForPosition(selectionManager.dragStartPosition, true));
                                        OffsetMapping offsetMapping = selectionManager.offsetMapping;
                                        OffsetValue endPosition = selectionManager.getDragPosition();
                                        AdjustmentRule adjustment = startIndex == offsetMapping.transformedToOriginal(layoutResult.getOffsetForPosition(endPosition.packedValue, true))
                                                ? DispatcherElementKey.NONE : wordAdjustment;
                                        SelectionAnchors value = selectionManager.currentValue();
                                        OffsetValue target = selectionManager.getDragPosition();
                                        ContinuationHolder.updateSelection(selectionManager, value, target.packedValue, false, false, adjustment, true);
                                        break update;
                                    }
                                }
                                // The start index comes from the recorded offset, or from the
                                // start point when none was recorded.
                                Integer dragStartOffset = selectionManager.dragStartOffset;
                                int startIndex = dragStartOffset != null ? dragStartOffset.intValue() : layoutResult.getOffsetForPosition(selectionManager.dragStartPosition, false);
                                OffsetValue current = selectionManager.getDragPosition();
                                int endIndex = layoutResult.getOffsetForPosition(current.packedValue, false);
                                // With no recorded offset and the pointer still on the start
                                // character, the method returns early, which also skips the
                                // toolbar update below.
                                if (selectionManager.dragStartOffset == null && startIndex == endIndex) {
                                    return;
                                }
                                SelectionAnchors value = selectionManager.currentValue();
                                OffsetValue target = selectionManager.getDragPosition();
                                ContinuationHolder.updateSelection(selectionManager, value, target.packedValue, false, false, wordAdjustment, true);
                            }
                            int emptyIndex = TextRanges.EMPTY_INDEX;
                        }
                    }
                    // Updates the floating toolbar with false during the drag; resetSelectionState
                    // passes true when the drag ends.
                    selectionManager.updateFloatingToolbar(false);
                }
                return;
        }
    }

    @Override
    public final void onStart_k_4lQ0M(long position) {
        switch (this.mode) {
            case 0: {
                ContinuationHolder selectionManager = this.manager;
                // The drag starts one unit above the cursor handle's position, converted into the
                // layout's inner coordinates.
                long handlePosition = selectionManager.getHandlePosition(true);
                float f = HandleMetrics.handleHeight;
                long target = ComposerHelpers.offsetOf(OffsetValue.getX(handlePosition), OffsetValue.getY(handlePosition) - 1.0f);
                CancellableContinuation2 cancellableContinuation2 = selectionManager.textState;
                if (cancellableContinuation2 != null) {
                    TextLayoutResultWrapper layoutResult = cancellableContinuation2.getLayoutResult();
                    if (layoutResult != null) {
                        long startPosition = selectionManager.dragStartPosition = layoutResult.toInnerCoordinates(target);
                        selectionManager.currentDragPosition.setValue(new OffsetValue(startPosition));
                        // Zeroing the distance makes later onDrag positions relative to this
                        // start.
                        selectionManager.dragDistance = 0L;
                        selectionManager.draggingHandle.setValue(SelectionHandle.Cursor);
                        selectionManager.updateFloatingToolbar(false);
                    }
                }
                return;
            }
            default:
                ContinuationHolder continuationHolder = this.manager;
                if (continuationHolder.isEnabled()) {
                    MutableValue handleState = continuationHolder.draggingHandle;
                    // A new selection drag starts only when no handle is already being dragged.
                    if ((SelectionHandle) handleState.getValue() == null) {
                        handleState.setValue(SelectionHandle.SelectionEnd);
                        continuationHolder.previousRawDragOffset = -1;
                        continuationHolder.requestFocus();
                        CancellableContinuation2 cancellableContinuation22 = continuationHolder.textState;
                        TextLayoutResultWrapper layoutResultProxy;
                        // Without a layout, or with the press off the text, a collapsed cursor is
                        // placed at the nearest offset and reported with haptic feedback.
                        if (cancellableContinuation22 == null || (layoutResultProxy = cancellableContinuation22.getLayoutResult()) == null || !layoutResultProxy.isPositionOnText(position)) {
                            CancellableContinuation2 cancellableContinuation23 = continuationHolder.textState;
                            if (cancellableContinuation23 != null) {
                                TextLayoutResultWrapper layoutResult = cancellableContinuation23.getLayoutResult();
                                if (layoutResult != null) {
                                    int offset = layoutResult.getOffsetForPosition(position, true);
                                    int original = continuationHolder.offsetMapping.transformedToOriginal(offset);
                                    SelectionAnchors newValue = ContinuationHolder.withSelection(continuationHolder.currentValue().text, FloatFormatter.packRange(original, original));
                                    continuationHolder.enterSelectionMode(false);
                                    HapticFeedback hapticFeedback = continuationHolder.hapticFeedback;
                                    if (hapticFeedback != null) {
                                        hapticFeedback.performHapticFeedback_CdsT49E(ModifierComposer.TEXT_HANDLE_MOVE);
                                    }
                                    continuationHolder.onValueChange.invoke(newValue);
                                }
                            }
                        } else if (continuationHolder.currentValue().text.text.length() == 0) {
                            return;
                        } else {
                            continuationHolder.enterSelectionMode(false);
                            // A press on text selects the word under it, starting from a copy of
                            // the current value built with TextRanges.ZERO. The upper 32 bits of
                            // the returned long become dragStartOffset, which later steers onDrag.
                            continuationHolder.dragStartOffset = (int) (ContinuationHolder.updateSelection(continuationHolder, SelectionAnchors.copy(continuationHolder.currentValue(), null, TextRanges.ZERO, 5), position, true, false, DispatcherElementKey.WORD, true) >> 32);
                        }
                        // The off-text and word branches both continue here to record the origin
                        // that onDrag adds its distance to.
                        continuationHolder.setHandleState(HandleMode.None);
                        continuationHolder.dragStartPosition = position;
                        continuationHolder.currentDragPosition.setValue(new OffsetValue(position));
                        continuationHolder.dragDistance = 0L;
                    }
                }
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0:
                ContinuationHolder selectionManager = this.manager;
                // A cursor drag ends on stop or up by clearing only the dragging handle and drag
                // position; the selection and toolbar stay as they are.
                ContinuationHolder.setDraggingHandle(selectionManager, null);
                selectionManager.currentDragPosition.setValue(null);
                return;
            default:
                resetSelectionState();
                return;
        }
    }

    @Override
    public final void onUp() {
        switch (this.mode) {
            case 0:
                ContinuationHolder selectionManager = this.manager;
                ContinuationHolder.setDraggingHandle(selectionManager, null);
                selectionManager.currentDragPosition.setValue(null);
                return;
            default:
                // Selection drags ignore up; their cleanup happens in onStop or onCancel.
                return;
        }
    }
}
