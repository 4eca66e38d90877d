/*
 * Serializes a bean's properties, with names rewritten by a PropertyNameTransformer, straight into
 * the caller's output; neither serialize path opens or closes an object of its own. The main
 * constructor renames both the property list and the filtered list of a base serializer, while the
 * other constructors copy a source and keep its transformer. Each with* method and
 * unwrappingSerializer answers a new instance rather than changing this one. Both serialize paths
 * first set the current value, then prefer the object id writer, then the filter id, then plain
 * field writing.
 */
package app.core;

import java.util.Set;

public final class UnwrappingBeanSerializer extends BeanSerializerCore {
    /**
     * The transformer given at construction; every copy constructor passes it on unchanged.
     */
    public final PropertyNameTransformer typeResolver;

    public UnwrappingBeanSerializer(BeanSerializerCore base, PropertyNameTransformer transformer) {
        // Both arrays are renamed, so filtered and unfiltered output use the same transformed
        // names.
        super(base, BeanSerializerCore.renameProperties(base.properties, transformer), BeanSerializerCore.renameProperties(base.filteredProperties, transformer));
        this.typeResolver = transformer;
    }

    @Override
    public final BeanSerializerCore withProperties(PropertyWriter[] properties, PropertyWriter[] filteredProperties) {
        // Keeps this transformer while swapping in the new property arrays.
        return new UnwrappingBeanSerializer(this, properties, filteredProperties);
    }

    @Override
    public final void serialize(JsonOutput output, SerializationContext context, Object obj) {
        // Set before any branch, so the output holds this bean as its current value while the
        // fields are written.
        output.setCurrentValue(obj);
        // An object id writer takes precedence over a filter id when both are set.
        if (this.objectIdWriter != null) {
            serializeWithObjectId(obj, output, context, false);
        } else if (this.filterId != null) {
            serializeFieldsFiltered(output, context, obj);
        } else {
            serializeFields(output, context, obj);
        }
    }

    @Override
    public final void serializeWithType(Object obj, JsonOutput output, SerializationContext context, TypeInfoWriter typeWriter) {
        SerializationOption option = SerializationOption.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS;
        SerializationSettings settings = context.config;
        if (settings.isEnabled(option)) {
            // With the option on, the bad definition is reported first; if that call returns,
            // serialization continues below.
            context.reportBadDefinition("Unwrapped property requires use of type information: cannot serialize without disabling `SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS`", this.handledType);
        }
        output.setCurrentValue(obj);
        if (this.objectIdWriter != null) {
            // typeWriter is used only here; the filtered and plain branches write no type id.
            serializeWithObjectIdAndType(obj, output, context, typeWriter);
        } else if (this.filterId != null) {
            serializeFieldsFiltered(output, context, obj);
        } else {
            serializeFields(output, context, obj);
        }
    }

    @Override
    public final ValueSerializer unwrappingSerializer(PropertyNameTransformer transformer) {
        // Wraps this serializer, whose names are already transformed, so the new transformer
        // applies on top of the current one.
        return new UnwrappingBeanSerializer(this, transformer);
    }

    @Override
    public final BeanSerializerCore asArraySerializer() {
        // Answers itself, so asking for the array form leaves this serializer unchanged.
        return this;
    }

    @Override
    public final String toString() {
        return "UnwrappingBeanSerializer for " + this.handledType.getName();
    }

    @Override
    public final BeanSerializerCore withIgnorals(Set set, Set set2) {
        // Both ignoral sets go to the base copy constructor; the transformer is carried over.
        return new UnwrappingBeanSerializer(this, set, set2);
    }

    @Override
    public final BeanSerializerCore withFilterId(Object obj) {
        // Keeps the current objectIdWriter and replaces only the filter id.
        return new UnwrappingBeanSerializer(this, this.objectIdWriter, obj);
    }

    @Override
    public final BeanSerializerCore withObjectIdWriter(ObjectIdHandler idWriter) {
        // Keeps the current filterId, because the constructor used here reuses source.filterId.
        return new UnwrappingBeanSerializer(this, idWriter);
    }

    public UnwrappingBeanSerializer(UnwrappingBeanSerializer source, PropertyWriter[] properties, PropertyWriter[] filteredProperties) {
        super(source, properties, filteredProperties);
        this.typeResolver = source.typeResolver;
    }

    public UnwrappingBeanSerializer(UnwrappingBeanSerializer source, ObjectIdHandler idWriter, Object filterId) {
        super(source, idWriter, filterId);
        this.typeResolver = source.typeResolver;
    }

    public UnwrappingBeanSerializer(UnwrappingBeanSerializer source, ObjectIdHandler idWriter) {
        super(source, idWriter, source.filterId);
        this.typeResolver = source.typeResolver;
    }

    public UnwrappingBeanSerializer(UnwrappingBeanSerializer source, Set set, Set set2) {
        super(source, set, set2);
        this.typeResolver = source.typeResolver;
    }
}
