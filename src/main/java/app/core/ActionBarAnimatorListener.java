/*
 * Listens to a view animation on an ActionBarContextView and, when the animation ends without
 * having been cancelled, clears field D and passes the stored visibility to
 * ActionBarContextView.b.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class ActionBarAnimatorListener implements ViewPropertyAnimatorListener {
    public Object target;
    public int visibility;
    /**
     * Reset to false at each start and set to true on cancel, so an end callback that follows a
     * cancel does nothing.
     */
    public boolean cancelled;

    public ActionBarAnimatorListener(AbsActionBarView target, int visibility, boolean cancelled) {
        this.target = target;
        this.visibility = visibility;
        this.cancelled = cancelled;
    }

    public ActionBarAnimatorListener() {}

    @Override
    public final void onAnimationCancel(View view) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(View view) {
        if (this.cancelled) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.target;
        actionBarContextView.D = null;
        ActionBarContextView.b(actionBarContextView, this.visibility);
    }

    @Override
    public final void onAnimationStart(View view) {
        ActionBarContextView.a((ActionBarContextView) this.target);
        this.cancelled = false;
    }

}
