/*
 * Holds the suspended state of PointerEventAwaiter.awaitPointerEvent, namely its resume label,
 * scope and last result, and re-enters that method with itself on resume.
 */
package app.core;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;

public final class AwaitPointerEventContinuation extends SuspendContinuation {
    public int label;
    public AwaitPointerEventScope scope;
    public Object result;

    public AwaitPointerEventContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before re-entry, and the method is called with a null first
        // argument and this frame.
        label |= Integer.MIN_VALUE;
        return PointerEventAwaiter.awaitPointerEvent(null, this);
    }
}
