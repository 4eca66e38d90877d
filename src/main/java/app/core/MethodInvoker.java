/*
 * Calls a reflected method using one flat argument array. Element 0 is the receiver and the
 * remaining elements are the method's arguments.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MethodInvoker extends ReflectiveFunction {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ParamChecks.checkNotNullParameter(args, "args");
        // Arguments are checked before args[0] is read.
        CallerChecks.checkArguments(this, args);
        Object receiver = args[0];
        Object[] rest;
        // With only the receiver present, the method is called with an empty argument array. For
        // example, [obj, "a", 2] invokes the method on obj with ("a", 2).
        if (args.length <= 1) {
            rest = new Object[0];
        } else {
            rest = ArrayHelpers.copyOfRange(1, args.length, args);
        }

        Object[] arguments = Arrays.copyOf(rest, rest.length);
        // Reflection failures come out as IllegalAccessException, or as InvocationTargetException
        // wrapping whatever the method threw.
        return this.method.invoke(receiver, arguments);
    }

    public MethodInvoker(Method method, List parameterTypes) {
        super(method, parameterTypes);
    }
}
