/*
 * Calls a JUnit test method through every registered InvocationInterceptor. It resolves the
 * parameters once and wraps the reflective call. If no interceptors are registered, it invokes the
 * method directly. Otherwise it nests the interceptors so the first one registered runs outermost,
 * runs the chain, and fails if no interceptor reached the real invocation. Any throwable is
 * rethrown unchanged through sneakyThrow.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.engine.execution.InterceptingExecutableInvoker$ReflectiveInterceptorCall;
import org.junit.jupiter.engine.extension.ExtensionRegistry;

public abstract class InterceptorInvoker {
    public static Object invokeWithInterceptors(Method method, Object testInstance,
                                          ExtensionContext extensionContext,
                                          ExtensionRegistry registry,
                                          InterceptingExecutableInvoker$ReflectiveInterceptorCall call) {
        Optional instance;
        // A test instance may already arrive as an Optional; otherwise a null instance becomes
        // Optional.empty().
        if (testInstance instanceof Optional) {
            instance = (Optional) testInstance;
        } else {
            instance = Optional.ofNullable(testInstance);
        }
        EngineLogger params = ArgumentResolver.logger;
        // Arguments are resolved once, before any interceptor runs, and every path reuses them.
        Object[] args = ArgumentResolver.resolveParameters(method, instance, Optional.empty(), extensionContext, registry);
        ReflectiveMethodInvocation invocation = new ReflectiveMethodInvocation(method, instance, args);
        CallAdapter basicApply = new CallAdapter(call, invocation, extensionContext, 5);

        List interceptors = registry.getExtensions(InvocationInterceptor.class);
        if (interceptors.isEmpty()) {
            // No interceptors -> direct invocation
            try {
                return invocation.proceed();
            } catch (Throwable t) {
                MappingKeys.requireNotNull(t, "Throwable must not be null");
                throw sneakyThrow(t);
            }
        }

        // Build the chain
        CheckedInvocation chain = new CheckedInvocation(invocation, interceptors);
        // Walking from the end wraps the last interceptor first. With [A, B], B wraps the chain, A
        // wraps B, and proceed enters A first.
        ListIterator it = interceptors.listIterator(interceptors.size());
        InvocationInterceptor.Invocation current = chain;
        while (it.hasPrevious()) {
            InvocationInterceptor interceptor = (InvocationInterceptor) it.previous();
            InterceptorInvocation wrapper = new InterceptorInvocation(current, basicApply, interceptor);
            current = wrapper;
        }

        Object result;
        try {
            result = current.proceed();
        } catch (Throwable t) {
            MappingKeys.requireNotNull(t, "Throwable must not be null");
            throw sneakyThrow(t);
        }

        // An interceptor can return without proceeding. The innermost invocation's flag detects
        // this after the chain returns normally.
        if (!chain.invoked.get()) {
            chain.fail("Chain of InvocationInterceptors never called invocation");
            throw null;
        }

        return result;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
