/*
 * Creates instances by calling a static factory method through reflection with the raw type and a
 * stored constructor id. A type that fails InstantiationChecks is rejected first with an
 * AssertionError that carries the check's message.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
    public final Method factoryMethod;
    public final int constructorId;

    public ReflectiveAllocator(int constructorId, Method factoryMethod) {
        this.factoryMethod = factoryMethod;
        this.constructorId = constructorId;
    }

    @Override
    public final Object newInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String message = InstantiationChecks.checkInstantiable(rawType);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        }
        Object[] objArr = new Object[]{rawType, Integer.valueOf(this.constructorId)};
        // The target is null because the factory method is invoked as a static method.
        return this.factoryMethod.invoke((Object) null, objArr);
    }
}
