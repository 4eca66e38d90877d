/*
 * Adapts a reflected method into a JUnit Jupiter before-each callback. When invoked, it finds the
 * test instance of the method's declaring class and throws with a lazily built message if there is
 * none. It then runs the method through the registry's interceptor chain as a void call.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.Optional;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.engine.execution.BeforeEachMethodAdapter;
import org.junit.jupiter.engine.execution.InterceptingExecutableInvoker$ReflectiveInterceptorCall;
import org.junit.jupiter.engine.extension.ExtensionRegistry;

public final class BeforeEachMethodInvoker implements BeforeEachMethodAdapter {
    public final ClassLevelDescriptor testInstanceFactory;
    public final Method method;

    public BeforeEachMethodInvoker(ClassLevelDescriptor testInstanceFactory, Method method) {
        this.testInstanceFactory = testInstanceFactory;
        this.method = method;
    }

    @Override
    public final void invokeBeforeEachMethod(ExtensionContext extensionContext, ExtensionRegistry extensionRegistry) {
        // The result is unused; the call only throws NullPointerException if the descriptor field
        // is null, before any lookup happens.
        this.testInstanceFactory.getClass();
        org.junit.jupiter.engine.descriptor.b invocation = new org.junit.jupiter.engine.descriptor.b(7);
        @SuppressWarnings("unchecked")
        Optional<Object> testInstance = extensionContext.getRequiredTestInstances().findInstance((Class<Object>) this.method.getDeclaringClass());
        Method testMethod = this.method;
        // The supplier builds its message from the method only when no matching instance was
        // found.
        Object instance = testInstance.orElseThrow(new LazyMessageSupplier(0, testMethod));
        InterceptorInvoker.invokeWithInterceptors(testMethod, instance, extensionContext, extensionRegistry, InterceptingExecutableInvoker$ReflectiveInterceptorCall.ofVoidMethod(invocation));
    }
}
