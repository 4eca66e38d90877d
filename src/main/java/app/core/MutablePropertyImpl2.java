/*
 * A reflected property with one receiver that can also be written. Both constructors build the
 * setter lazily. getSetter and set share that single PropertySetter, and set forwards the receiver
 * and value to its call.
 */
package app.core;

import kotlin.Lazy;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class MutablePropertyImpl2 extends ReflectedProperty implements KMutableProperty1 {
    public final Lazy setterLazy;

    public MutablePropertyImpl2(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signature, "signature");
        // Publication mode lets concurrent first accesses each build a setter, but all callers
        // then see one stored value.
        this.setterLazy = ShapeUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new SetterLambda(9, this));
    }

    @Override
    public final KMutableProperty1.Setter getSetter() {
        // The first access here or in set creates the setter; later calls reuse it.
        return (PropertySetter) this.setterLazy.getValue();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((PropertySetter) this.setterLazy.getValue()).call(receiver, value);
    }

    /**
     * Builds the property from an existing descriptor instead of a name and signature, with the
     * same lazy setter.
     */
    public MutablePropertyImpl2(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.setterLazy = ShapeUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new SetterLambda(9, this));
    }
}
