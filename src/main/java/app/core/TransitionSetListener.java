/*
 * Listener that, when a transition starts, calls replaceTargets for each non-null target object
 * with its target list and null. When the transition ends, it passes itself to the transition's y
 * method.
 */
package app.core;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionSetListener extends TransitionListenerBase {
    public final FragmentTransitionHelper impl;
    public final Object enterTarget;
    public final ArrayList enterTargets;
    public final Object exitTarget;
    public final ArrayList exitTargets;
    public final Object sharedTarget;
    public final ArrayList sharedTargets;

    @Override
    public void onTransitionStart(Transition transition) {
        Object target = this.enterTarget;
        if (target != null) {
            this.impl.replaceTargets(target, this.enterTargets, (ArrayList)null);
        }

        target = this.exitTarget;
        if (target != null) {
            this.impl.replaceTargets(target, this.exitTargets, (ArrayList)null);
        }

        target = this.sharedTarget;
        if (target != null) {
            this.impl.replaceTargets(target, this.sharedTargets, (ArrayList)null);
        }

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.y(this);
    }

    public TransitionSetListener(FragmentTransitionHelper impl, Object enterTarget, ArrayList enterTargets, Object sharedTarget, ArrayList sharedTargets) {
        this.impl = impl;
        this.enterTarget = enterTarget;
        this.enterTargets = enterTargets;
        // The only constructor sets the exit target and list to null, so the exit step in
        // onTransitionStart never runs.
        this.exitTarget = null;
        this.exitTargets = null;
        this.sharedTarget = sharedTarget;
        this.sharedTargets = sharedTargets;
    }
}
