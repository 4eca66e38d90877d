/*
 * Asks a wrapped RecyclerView for a new layout, choosing between an immediate request and a
 * runnable posted for the next animation frame depending on two of the view's flags.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class LayoutRequester {
    public final RecyclerView recyclerView;

    public LayoutRequester(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void requestLayoutSafely() {
        int[] iArr = RecyclerView.U0;
        RecyclerView recyclerView = this.recyclerView;
        // Only when Q and P are both set is F posted; every other case sets a0 and calls
        // requestLayout at once.
        if (recyclerView.Q) {
            if (!recyclerView.P) {
                recyclerView.a0 = true;
                recyclerView.requestLayout();
                return;
            }
            WeakHashMap weakHashMap = ViewRegistry.weakMap;
            recyclerView.postOnAnimation(recyclerView.F);
            return;
        }
        recyclerView.a0 = true;
        recyclerView.requestLayout();
    }
}
