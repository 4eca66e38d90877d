/*
 * Creates instances by invoking a static Method with the target class and Object.class, after
 * InstantiationChecks rejects non-instantiable types.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator2 extends InstanceAllocator {
    public final Method method;

    public ReflectiveAllocator2(Method method) {
        this.method = method;
    }

    @Override
    public final Object newInstance(Class clazz) throws IllegalAccessException, InvocationTargetException {
        String problem = InstantiationChecks.checkInstantiable(clazz);
        // Any non-null message means the class cannot be allocated, and it is reported as an
        // AssertionError.
        if (problem != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
        }
        return this.method.invoke(null, clazz, Object.class);
    }

}
