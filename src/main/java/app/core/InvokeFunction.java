/*
 * Casts its single argument to WrappedValue, adds it to the receiver taken as a WeakRefList, and
 * returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class InvokeFunction extends FunctionAdapter implements Function1 {
    public InvokeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {

        WrappedValue wrappedValue = (WrappedValue) p1;

        ((WeakRefList) receiver).add(wrappedValue);

        return UnitValue.INSTANCE;
    }
}
