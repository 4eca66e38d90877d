/*
 * Dispatches calls made on a dynamic proxy of a service interface. Object methods run against this
 * handler, default methods may run directly, and every other method is routed to a per-method
 * handler taken from the registry.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceProxyHandler implements InvocationHandler {
    public final Object[] emptyArgs;
    public final ProxyOptions options = ProxyOptions.DEFAULT;
    public final Class serviceType;
    public final ServiceRegistry registry;

    public ServiceProxyHandler(ServiceRegistry serviceRegistry, Class cls) {
        this.registry = serviceRegistry;
        this.serviceType = cls;
        this.emptyArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object invoke;
        if (method.getDeclaringClass() == Object.class) {
            // So equals, hashCode and toString on the proxy compare and describe this handler.
            return method.invoke(this, objArr);
        }
        if (objArr == null) {
            // Reflection passes null for zero-argument methods, and the shared empty array means
            // later code always gets an array.
            objArr = this.emptyArgs;
        }
        Object[] objArr2 = objArr;
        ProxyOptions proxyOptions = this.options;
        // Default interface methods run directly; all others go through the registered handler.
        if (proxyOptions.enabled && method.isDefault()) {
            invoke = proxyOptions.invokeDefault(method, this.serviceType, obj, objArr2);
        } else {
            ServiceMethodHandler serviceMethodHandler = (ServiceMethodHandler) this.registry.getHandler(method);
            // A fresh invocation record is built on every call from the handler's method, chain
            // and kind, and the argument array is passed alongside it.
            invoke = serviceMethodHandler.invoke(new MethodInvocation(serviceMethodHandler.method, objArr2, serviceMethodHandler.chain, serviceMethodHandler.kind), objArr2);
        }
        return invoke;
    }
}
