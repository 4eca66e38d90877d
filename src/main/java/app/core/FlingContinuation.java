/*
 * Holds the suspended state of the edge overscroll effect's fling call: a label, the result, and
 * the saved effect and velocity. On resumption it stores the result, flags the label and calls
 * applyToFling_BMRW4eQ again with zero, null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EdgeOverscrollEffect savedEffect;
    public long savedVelocity;
    public final EdgeOverscrollEffect effect;

    public FlingContinuation(EdgeOverscrollEffect effect, Continuation continuation) {
        super(continuation);
        this.effect = effect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.effect.applyToFling_BMRW4eQ(0L, null, this);
    }
}
