/*
 * Represents a receiver-less mutable property for Kotlin reflection. It is built either from a
 * container, name, signature and bound receiver, or from a container and descriptor. Reading is
 * left to the base class, while writing goes through a setter object created lazily on first use.
 */
package app.core;

import kotlin.Lazy;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class MutablePropertyImpl extends PropertyBase implements KMutableProperty0 {
    /**
     * Built on the first getSetter or set call and reused afterwards; both methods share the same
     * instance.
     */
    public final Lazy setterLazy = ShapeUtils.createLazy(LazyInitMode.PUBLICATION, new ReflectionLambdas(8, this));

    public MutablePropertyImpl(PropertyContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        RuntimeChecks.checkNotNullParameter(container, "container");
        RuntimeChecks.checkNotNullParameter(name, "name");
        RuntimeChecks.checkNotNullParameter(signature, "signature");
    }

    @Override // kotlin.reflect.KMutableProperty0
    public final KMutableProperty0.Setter getSetter() {
        return (PropertySetter) this.setterLazy.getValue();
    }

    @Override // kotlin.reflect.KMutableProperty0
    public final void set(Object value) {
        ((PropertySetter) this.setterLazy.getValue()).call(value);
    }

    public MutablePropertyImpl(PropertyContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        RuntimeChecks.checkNotNullParameter(container, "container");
        RuntimeChecks.checkNotNullParameter(descriptor, "descriptor");
    }
}
