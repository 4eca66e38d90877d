/*
 * Bound callable reference to updateEnabledCallbacks on an ActionTarget receiver. Invoking it
 * casts the receiver, calls that method and returns Unit, and every mode value leads to the same
 * call.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class EnabledStateReference extends CallableReference implements Function0 {

    public final int mode;

    public EnabledStateReference(int mode, Object target) {
        super(0, target, ActionTarget.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch(mode) {
        case 0:
            ((ActionTarget) receiver).updateEnabledCallbacks();
            return unit;
        default:
            ((ActionTarget) receiver).updateEnabledCallbacks();
            return unit;
            }
    }
}
