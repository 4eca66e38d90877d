/*
 * Turns mouse gestures on text into selection changes on the shared manager object. Each handler
 * checks that the manager is enabled and a text layout exists, and all but onExtend also reject
 * empty text; a failed check returns false to decline the gesture. Accepted gestures call
 * updateSelection, which recomputes the selection and sets the manager's kind to Cursor for a
 * collapsed range or Selection otherwise, then return true.
 */
package app.core;

import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;

public final class SelectionMouseObserver implements MouseSelectionObserver {
    public final ContinuationHolder manager;

    public SelectionMouseObserver(final ContinuationHolder manager) {
        this.manager = manager;
    }

    /**
     * b is true only when called from onStart; the two other boolean arguments to computeSelection
     * are always false.
     */
    public final void updateSelection(final SelectionAnchors selection, final long n, final boolean b, final SelectionAdjustment selectionAdjustment) {
        SelectionKind selectionMode;
        if (TextRanges.isCollapsed(ContinuationHolder.computeSelection(this.manager, selection, n, b, false, selectionAdjustment, false))) {
            selectionMode = SelectionKind.Cursor;
        }
        else {
            selectionMode = SelectionKind.Selection;
        }
        this.manager.setSelectionKind(selectionMode);
    }

    @Override
    public final boolean onDrag_3MmeM6k(final long n, final SelectionAdjustment selectionAdjustment) {
        final ContinuationHolder manager = this.manager;
        if (manager.isEnabled()) {
            final SelectionAnchors l = manager.getValue();
            // Empty text has nothing to select, so the drag is declined.
            if (l.annotatedText.text.length() == 0) {
                return false;
            }
            final LayoutHolder d = manager.layoutHolder;
            if (d == null || d.getLayoutResult() == null) {
                return false;
            }
            this.updateSelection(manager.getValue(), n, false, selectionAdjustment);
            return true;
        }
        return false;
    }

    /**
     * Nothing happens when a drag ends.
     */
    @Override
    public final void onDragDone() {
    }

    @Override
    public final boolean onExtend_k_4lQ0M(final long n) {
        final ContinuationHolder manager = this.manager;
        final LayoutHolder d = manager.layoutHolder;
        // onExtend checks the layout before the enabled flag and, unlike the other handlers, does
        // not reject empty text.
        if (d == null || d.getLayoutResult() == null) {
            return false;
        }
        if (!manager.isEnabled()) {
            return false;
        }
        // previousOffset is reset to -1 before extending, as in onStart; onExtendDrag leaves it as
        // it is.
        manager.previousOffset = -1;
        // Both extend handlers use DispatcherElementKey.EXTEND as the adjustment, since neither
        // receives one from the caller.
        this.updateSelection(manager.getValue(), n, false, DispatcherElementKey.EXTEND);
        return true;
    }

    @Override
    public final boolean onExtendDrag_k_4lQ0M(final long n) {
        final ContinuationHolder manager = this.manager;
        if (manager.isEnabled()) {
            final SelectionAnchors l = manager.getValue();
            if (l.annotatedText.text.length() == 0) {
                return false;
            }
            final LayoutHolder d = manager.layoutHolder;
            if (d == null || d.getLayoutResult() == null) {
                return false;
            }
            this.updateSelection(manager.getValue(), n, false, DispatcherElementKey.EXTEND);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onStart_3MmeM6k(final long m, final SelectionAdjustment selectionAdjustment) {
        final ContinuationHolder manager = this.manager;
        if (manager.isEnabled()) {
            final SelectionAnchors l = manager.getValue();
            if (l.annotatedText.text.length() == 0) {
                return false;
            }
            final LayoutHolder d = manager.layoutHolder;
            if (d == null || d.getLayoutResult() == null) {
                return false;
            }
            final FocusControl j = manager.focusControl;
            // A missing focusControl is tolerated; focus is then not requested.
            if (j != null) {
                j.requestFocus();
            }
            // dragStart records the press position, and that same position drives the first
            // selection update.
            manager.dragStart = m;
            manager.previousOffset = -1;
            manager.setSelecting(true);
            this.updateSelection(manager.getValue(), manager.dragStart, true, selectionAdjustment);
            return true;
        }
        return false;
    }
}
