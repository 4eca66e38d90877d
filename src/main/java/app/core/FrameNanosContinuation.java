/*
 * Holds the suspended state of a withFrameNanos call on a FrameClock. invokeSuspend stores the
 * resumed value, sets the sign bit of resumeState, and re-enters withFrameNanos with this same
 * object so the call can continue from its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FrameNanosContinuation extends BaseContinuation {
    public Function1 onFrame;
    public FrameClock owner;
    public Object result;
    public int resumeState;
    public final FrameClock clock;

    public FrameNanosContinuation(FrameClock clock, Continuation continuation) {
        super(continuation);
        this.clock = clock;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit flags this continuation as resumed, which the re-entered call can check
        // before reading result.
        this.resumeState |= Integer.MIN_VALUE;
        value = this.clock.withFrameNanos((Function1)null, this);
        return value;
    }
}
