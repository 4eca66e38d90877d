/*
 * Describes a Java annotation under AnnotationFqNames.DEPRECATED whose value arguments are built
 * lazily. The storage manager from the resolver context creates the lazy value, and
 * getAllValueArguments reads it through the property reference kept in delegatedProperties.
 */
package app.core;

import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

public final class LazyArgumentsAnnotation extends AbstractAnnotationDescriptor {
    /**
     * Holds a single KProperty, for allValueArguments, so index 0 is the only valid slot.
     */
    public static final KProperty[] delegatedProperties;
    public final NotNullLazyValue allValueArgumentsValue;

    static {
        KClassProvider reflectionFactory = ReflectionHolder.reflectionFactory;
        KClass kc = reflectionFactory.createKotlinClass(LazyArgumentsAnnotation.class);
        delegatedProperties = new KProperty[]{reflectionFactory.property1(new NamedPropertyRef(kc, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public LazyArgumentsAnnotation(JavaAnnotation javaAnnotation, ResolverContext c) {
        super(c, javaAnnotation, AnnotationFqNames.DEPRECATED);
        NullChecks.checkNotNullParameter(c, "c");
        // Created here from DeprecatedFlowFactory.INSTANCE, but read only through
        // getAllValueArguments.
        this.allValueArgumentsValue = c.components.storageManager.createLazyValue(DeprecatedFlowFactory.INSTANCE);
    }

    @Override
    public final Map getAllValueArguments() {
        return (Map) ComposerHelpers.getValue(this.allValueArgumentsValue, delegatedProperties[0]);
    }
}
