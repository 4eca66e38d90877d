/*
 * Reflection view of a property with one receiver, backed by two lazily computed values: the
 * getter, and the member used to find a property delegate. get, invoke, getGetter and asGetter all
 * read the same lazy getter, so it is built once, on first use. Both constructors check their
 * inputs and set up the two lazies the same way; they differ only in what they pass to
 * PropertyBase.
 */
package app.core;

import java.lang.reflect.Member;

import kotlin.Lazy;
import kotlin.reflect.KProperty1;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public class ReflectedProperty extends PropertyBase implements KProperty1 {
    /**
     * Built by PropertyLazyInit with selector 0 and cast to PropertyGetter on each read.
     */
    public final Lazy getterLazy;

    /**
     * Built by PropertyLazyInit with selector 1; its value is passed to computeDelegate as a
     * Member.
     */
    public final Lazy delegateSourceLazy;

    @Override
    public final Object get(Object obj) {
        return ((PropertyGetter) this.getterLazy.getValue()).call(obj);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return (PropertyGetter) this.getterLazy.getValue();
    }

    @Override
    public final Object getDelegate(Object obj) {
        // Passes the receiver, and null as the extra argument, to computeDelegate.
        return computeDelegate((Member) this.delegateSourceLazy.getValue(), obj, (Object) null);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final PropertyAccessor asGetter() {
        return (PropertyGetter) this.getterLazy.getValue();
    }

    public ReflectedProperty(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        // The null checks run after the super call because Java requires the super call first.
        RuntimeSupport.checkNotNull(container, "container");
        RuntimeSupport.checkNotNull(name, "name");
        RuntimeSupport.checkNotNull(signature, "signature");
        LazySafetyMode mode = LazySafetyMode.PUBLICATION;
        this.getterLazy = ShapeUtils.lazy(mode, new PropertyLazyInit(this, 0));
        this.delegateSourceLazy = ShapeUtils.lazy(mode, new PropertyLazyInit(this, 1));
    }

    public ReflectedProperty(DeclarationContainer container, PropertyDescriptor propertyDescriptor) {
        super(container, propertyDescriptor);
        RuntimeSupport.checkNotNull(container, "container");
        RuntimeSupport.checkNotNull(propertyDescriptor, "descriptor");
        LazySafetyMode mode = LazySafetyMode.PUBLICATION;
        this.getterLazy = ShapeUtils.lazy(mode, new PropertyLazyInit(this, 0));
        this.delegateSourceLazy = ShapeUtils.lazy(mode, new PropertyLazyInit(this, 1));
    }
}
