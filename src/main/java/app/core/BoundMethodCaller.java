/*
 * Calls a reflected Method on a receiver fixed at construction, so callers pass only the method's
 * own arguments. CallerChecks validates the argument array before callMethod invokes the method on
 * the stored receiver.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

public final class BoundMethodCaller extends ReflectiveMethodCaller implements BoundCaller {
    public final Object receiver;

    public BoundMethodCaller(Method method, Object receiver) {
        super(method, false, 4);
        Intrinsics.checkNotNullParameter(method, "method");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(args, "args");
        CallerChecks.checkArgs(this, args);
        // The receiver comes from the field rather than from args, so args holds no receiver slot.
        return callMethod(args, this.receiver);
    }
}
