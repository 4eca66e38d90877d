/*
 * Bridges the platform floating action mode to an ActionModeHandler. Item clicks and menu
 * preparation are forwarded, and the handler's answers are returned. Creation lets the handler
 * fill the menu, and destruction runs the handler's optional callback. The content rectangle that
 * the system places the toolbar around is read from the handler's float rectangle.
 */
package app.core;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final ActionModeHandler callback;

    public ActionModeCallbackAdapter(ActionModeHandler callback) {
        this.callback = callback;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.callback.onActionItemClicked(mode, item);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.callback.onCreateActionMode(mode, menu);
        // Returning true lets the action mode start whatever the handler did with the menu; false
        // would abort it.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        Function0 onDestroy = this.callback.onActionModeDestroy;
        if (onDestroy != null) {
            onDestroy.invoke();
        }
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        FloatRect contentRect = this.callback.contentRect;
        if (outRect != null) {
            // The casts truncate toward zero, so a left edge of 10.7 becomes 10; a null outRect is
            // left alone.
            outRect.set((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.callback.onPrepareActionMode(mode, menu);
    }
}
