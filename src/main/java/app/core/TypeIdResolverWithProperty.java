/*
 * Jackson type serializer whose type id is written using an existing property. Each with/for
 * method returns this instance when it is given the same property by identity, and otherwise
 * returns a copy that keeps the resolver and property name but binds the new property.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;

public final class TypeIdResolverWithProperty extends PropertyTypeSerializer {
    public TypeIdResolverWithProperty(TypeIdResolver typeIdResolver, BeanProperty beanProperty, String str) {
        super(typeIdResolver, beanProperty, str);
    }

    @Override
    public final BaseTypeSerializer forProperty(BeanProperty beanProperty) {
        // Compares by reference, so an equal but distinct BeanProperty still produces a new
        // instance.
        return this.property == beanProperty ? this : new TypeIdResolverWithProperty(this.idResolver, beanProperty, this.propertyName);
    }

    @Override
    public final InclusionKind getTypeInclusion() {
        return InclusionKind.EXISTING_PROPERTY;
    }

    @Override
    public final WrappingTypeSerializer withProperty(BeanProperty beanProperty) {
        return this.property == beanProperty ? this : new TypeIdResolverWithProperty(this.idResolver, beanProperty, this.propertyName);
    }

    @Override
    public final PropertyTypeSerializer withDeserializerProperty(BeanProperty beanProperty) {
        return this.property == beanProperty ? this : new TypeIdResolverWithProperty(this.idResolver, beanProperty, this.propertyName);
    }
}
