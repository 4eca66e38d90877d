/*
 * Writes a type id as an external property. The serializer is bound to one bean property, reports
 * its configured typeId string as the property name, and always reports the external-property
 * inclusion style.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;

public final class ExternalTypeSerializer extends TypeIdSerializer {
    public final String typeId;

    @Override
    public final TypeInfoWriter forProperty(BeanProperty property) {
        // Keeps this instance when the property is the very same reference; otherwise it builds a
        // copy bound to the new property with the same resolver and typeId.
        return this.property == property ? this : new ExternalTypeSerializer(idResolver, property, typeId);
    }

    @Override
    public final String getPropertyName() {
        return typeId;
    }

    @Override
    public final JsonTypeInclusion getTypeInclusion() {
        return JsonTypeInclusion.EXTERNAL_PROPERTY;
    }

    public ExternalTypeSerializer(TypeIdResolver typeIdResolver, BeanProperty beanProperty, String typeId) {
        super(typeIdResolver, beanProperty);
        this.typeId = typeId;
    }
}
