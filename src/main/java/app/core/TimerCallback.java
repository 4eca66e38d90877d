/*
 * Adapts TimedController callbacks to a one-argument function: invoke unwraps a BoxedOffset, and
 * kind picks the callback. Kind 0 runs startCallback and kind 1 runs stopCallback, each only when
 * it is non-null; any other kind runs activeCallback, but only while isActive is true.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimerCallback extends LambdaBase implements Function1 {
    public final int kind;
    public final TimedController controller;

    public TimerCallback(final TimedController controller, final int kind) {
        super(1);
        this.kind = kind;
        this.controller = controller;
    }

    // the offset value is not used; only kind decides which callback runs
    public final void onOffset(long offset) {
        switch (kind) {
            case 0:
                Function0 function = controller.startCallback;
                if (function != null) {
                    function.invoke();
                    break;
                }
                break;
            case 1:
                Function0 function0 = controller.stopCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                TimedController timedController = controller;
                if (timedController.isActive) {
                    // Unlike the start and stop callbacks, activeCallback is not null-checked, so
                    // it must be set whenever isActive is true.
                    timedController.activeCallback.invoke();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a BoxedOffset or the cast throws; the result is always
        // Unit2.INSTANCE.
        onOffset(((BoxedOffset) obj).value);
        return Unit2.INSTANCE;
    }
}
