/*
 * Property writer that writes its value's own properties inline into the enclosing object and
 * writes no property name of its own when the serializer unwraps. Each serializer it uses, whether
 * assigned or found for a runtime class, is turned into an unwrapping one with this writer's name
 * transformer, chained with the transformer that an unwrapping bean serializer already carries.
 * Serializers found at runtime are cached per class in a map that is replaced on each addition.
 * rename and schema output run nested names through the same transformer.
 */
package app.core;

import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonObjectFormatVisitor;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public final class UnwrappingPropertyWriter extends PropertyWriter {
    /**
     * Applied to nested property names; rename and the bean serializer case chain it with another
     * transformer.
     */
    public final PropertyNameTransformer nameTransformer;

    public UnwrappingPropertyWriter(UnwrappingPropertyWriter unwrappingBeanPropertyWriter, ChainedNameTransformer transformer, SerializedText name) {
        super(unwrappingBeanPropertyWriter, name);
        this.nameTransformer = transformer;
    }

    @Override
    public final void depositSchemaProperty(JsonObjectFormatVisitor visitor, SerializationContext context) throws MappingException {
        ValueType type = this.declaredType;
        // The serializer for the declared type is first made unwrapping with this transformer. If
        // it still reports unwrapping, its schema is visited through an UnwrappingSchemaVisitor;
        // otherwise the plain property schema is written.
        ValueSerializer serializer = context.findSerializerForType(this, type).unwrappingSerializer(this.nameTransformer);
        if (serializer.isUnwrapping()) {
            serializer.acceptJsonFormatVisitor(new UnwrappingSchemaVisitor(this, context, visitor), type);
        } else {
            super.depositSchemaProperty(visitor, context);
        }
    }

    @Override
    public final ValueSerializer findAndAddDynamic(DynamicSerializerMap serializerMap, Class cls, SerializationContext context) {
        ValueSerializer serializer;
        ValueType type = this.baseType;
        // With a base type known, the runtime class is specialized from it so its generic type
        // information is kept; otherwise the class alone is used.
        if (type != null) {
            serializer = context.findSerializerForType(this, context.constructSpecializedType(type, cls));
        } else {
            serializer = context.findSerializerForClass(cls, this);
        }
        boolean unwrapping = serializer.isUnwrapping();
        PropertyNameTransformer transformer = this.nameTransformer;
        // For an unwrapping bean serializer, this writer's transformer is chained with the bean's
        // own, so both renamings apply.
        if (unwrapping && (serializer instanceof UnwrappingBeanSerializer)) {
            UnwrappingBeanSerializer unwrappingSerializer = (UnwrappingBeanSerializer) serializer;
            NoOpNameTransformer noOp = PropertyNameTransformer.NOP;
            transformer = new ChainedNameTransformer(transformer, unwrappingSerializer.nameTransformer);
        }
        ValueSerializer result = serializer.unwrappingSerializer(transformer);
        // The field is replaced with the map that newWith returns, holding the new entry for this
        // class.
        this.dynamicSerializers = this.dynamicSerializers.newWith(cls, result);
        return result;
    }

    @Override
    public final void serializeAsField(JsonOutput output, SerializationContext context, Object bean) {
        try {
            Object object;
            Method method = this.accessorMethod;
            // Without an accessor method the value is read straight from the field.
            if (method == null) {
                object = this.field.get(bean);
            } else {
                object = method.invoke(bean, (Object[]) null);
            }
            // A null value writes nothing, not even the field name.
            if (object == null) {
                return;
            }
            ValueSerializer serializer = this.serializer;
            // With no assigned serializer, one is looked up in the per-class cache and, on a miss,
            // created and cached.
            if (serializer == null) {
                Class cls = object.getClass();
                DynamicSerializerMap serializerMap = this.dynamicSerializers;
                serializer = serializerMap.serializerFor(cls);
                if (serializer == null) {
                    serializer = findAndAddDynamic(serializerMap, cls, context);
                }
            }
            Object suppressed = this.suppressableValue;
            if (suppressed != null) {
                // NON_EMPTY suppression asks the serializer whether the value is empty; any other
                // suppressable value is compared with equals.
                if (Inclusion.NON_EMPTY == suppressed) {
                    if (serializer.isEmpty(context, object)) {
                        return;
                    }
                } else if (suppressed.equals(object)) {
                    return;
                }
            }
            // A property that returns the bean itself goes to handleSelfReference, which can end
            // the write here.
            if (object == bean && handleSelfReference(output, context, serializer)) {
                return;
            }
            // An unwrapping serializer writes its fields into the enclosing object, so the name is
            // written only for one that does not unwrap.
            if (!serializer.isUnwrapping()) {
                output.writeFieldName(this.name);
            }
            TypeInfoSerializer typeSerializer = this.typeSerializer;
            if (typeSerializer == null) {
                serializer.serialize(output, context, object);
            } else {
                serializer.serializeWithType(object, output, context, typeSerializer);
            }
        } catch (Throwable throwable) {
            // Any failure, checked reflection exceptions included, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public UnwrappingPropertyWriter(PropertyWriter beanPropertyWriter, PropertyNameTransformer transformer) {
        // The new writer keeps the source writer's name.
        super(beanPropertyWriter, beanPropertyWriter.name);
        this.nameTransformer = transformer;
    }

    @Override
    public final PropertyWriter rename(PropertyNameTransformer transformer) {
        // The new name is the current name after the given transformer, and the new writer puts
        // that transformer in front of its existing one.
        String newName = transformer.transform(this.name.value);
        ChainedNameTransformer chained = new ChainedNameTransformer(transformer, this.nameTransformer);
        return new UnwrappingPropertyWriter(this, chained, new SerializedText(newName));
    }

    @Override
    public final void assignSerializer(ValueSerializer serializer) {
        // A null serializer is passed on as it is.
        if (serializer != null) {
            boolean unwrapping = serializer.isUnwrapping();
            PropertyNameTransformer transformer = this.nameTransformer;
            if (unwrapping && (serializer instanceof UnwrappingBeanSerializer)) {
                UnwrappingBeanSerializer unwrappingSerializer = (UnwrappingBeanSerializer) serializer;
                NoOpNameTransformer noOp = PropertyNameTransformer.NOP;
                transformer = new ChainedNameTransformer(transformer, unwrappingSerializer.nameTransformer);
            }
            serializer = serializer.unwrappingSerializer(transformer);
        }
        super.assignSerializer(serializer);
    }

    @Override
    public final void writeUnwrappedProperties(ObjectTreeNode node, JsonTreeNode schema) {
        // Only entries under "properties" are copied; a schema without that child adds nothing to
        // the node.
        JsonTreeNode properties = schema.findChild("properties");
        if (properties != null) {
            Iterator iterator = properties.fieldIterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String str = (String) entry.getKey();
                PropertyNameTransformer transformer = this.nameTransformer;
                // Each nested name goes through the transformer when one is set before it is put
                // into the node.
                if (transformer != null) {
                    str = transformer.transform(str);
                }
                node.putNode(str, (JsonTreeNode) entry.getValue());
            }
        }
    }
}
