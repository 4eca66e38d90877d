/*
 * Transition that applies a finished image load to its target with no animation. A success hands
 * over the loaded drawable, and a failure hands over the result's error drawable.
 */
package app.core;

import coil.target.Target;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class TargetTransition implements Transition {
    public final TransitionTarget target;
    public final LoadResult result;

    public TargetTransition(TransitionTarget transitionTarget, LoadResult loadResult) {
        this.target = transitionTarget;
        this.result = loadResult;
    }

    @Override
    public final void transition() {
        LoadResult loadResult = this.result;
        // Result types other than LoadSuccess and LoadFailure leave the target untouched.
        if (loadResult instanceof LoadSuccess) {
            this.target.onSuccess(((LoadSuccess) loadResult).drawable);
        } else if (loadResult instanceof LoadFailure) {
            this.target.onError(loadResult.getDrawable());
        }
    }
}
