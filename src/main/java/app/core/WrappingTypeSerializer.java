/*
 * Jackson type-id serializer whose variant fixes how the type id wraps a value: variant 0 wraps it
 * as an array and any other variant as an object. Rebinding to a property returns the same
 * instance when the property is unchanged and otherwise a new instance with the same resolver and
 * the new property.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;

public class WrappingTypeSerializer extends TypeIdSerializer {
    public final int variant;

    public WrappingTypeSerializer(TypeIdResolver typeIdResolver, BeanProperty beanProperty, int i) {
        super(typeIdResolver, beanProperty);
        this.variant = i;
    }

    @Override
    public JsonTypeInclusion getInclusion() {
        switch (this.variant) {
            case 0:
                return JsonTypeInclusion.WRAPPER_ARRAY;
            default:
                return JsonTypeInclusion.WRAPPER_OBJECT;
        }
    }

    /**
     * When the property differs, this always creates a variant 0 instance; withProperty calls it
     * only for variant 0.
     */
    public WrappingTypeSerializer forProperty(BeanProperty beanProperty) {
        return this.property == beanProperty ? this : new WrappingTypeSerializer(this.idResolver, beanProperty, 0);
    }

    @Override
    public TypeIdHandler withProperty(BeanProperty beanProperty) {
        switch (this.variant) {
            case 0:
                return forProperty(beanProperty);
            default:
                // Keeps variant 1 for the new instance, so the object wrapping is preserved.
                return this.property == beanProperty ? this : new WrappingTypeSerializer(this.idResolver, beanProperty, 1);
        }
    }
}
