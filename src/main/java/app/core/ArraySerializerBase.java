/*
 * Base for serializers that write a Collection as a JSON array. Subclasses supply three things:
 * the element schema, the element format callback and a copy with a new unwrap setting. When bound
 * to a property, createContextual reads any serializer named by annotations on the property's
 * member and the WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED feature. It then keeps this serializer, copies
 * it, or replaces it with an ElementCollectionSerializer over String elements.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonArrayFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Objects;

public abstract class ArraySerializerBase extends SerializerUtils implements ContextualSerializer {
    /**
     * Single-element unwrap setting read from the property's format. A null value means no setting
     * was found; only the copying constructor sets a value.
     */
    public final Boolean unwrapSingle;

    public ArraySerializerBase(Class cls) {
        super(cls, 0);
        this.unwrapSingle = null;
    }

    @Override
    public final void acceptJsonFormatVisitor(JsonFormatVisitorWrapper jsonFormatVisitorWrapper, GeneratorContext generatorContext) {
        JsonArrayFormatVisitor expectArrayFormat = jsonFormatVisitorWrapper.expectArrayFormat(generatorContext);
        // A null array visitor means the caller wants no array details, so no element format is
        // reported.
        if (expectArrayFormat != null) {
            acceptElementFormat(expectArrayFormat);
        }
    }

    @Override
    public final ValueWriter createContextual(SerializerContext serializerContext, BeanProperty beanProperty) {
        ValueWriter valueSerializer;
        Boolean bool = null;
        // Annotations can only be read through a property. With no property or no member, control
        // goes to the lower path with no annotation-named serializer.
        if (beanProperty != null) {
            AnnotationSupport annotations = serializerContext.config.annotationSupport();
            MemberInfo member = beanProperty.getMember();
            if (member != null) {
                Object serializerDefinition = annotations.findSerializer(member);
                if (serializerDefinition != null) {
                    valueSerializer = serializerContext.serializerInstance(member, serializerDefinition);
                    FormatSettings format = SerializerUtils.findFormat(beanProperty, serializerContext, this.handledType);
                    if (format != null) {
                        bool = format.getFeature(FormatFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
                    }
                    ValueWriter valueSerializer2 = SerializerUtils.findConvertingSerializer(serializerContext, beanProperty, valueSerializer);
                    // When no serializer results, the context's serializer for String is used as
                    // the element writer.
                    if (valueSerializer2 == null) {
                        valueSerializer2 = serializerContext.findSerializer(String.class, beanProperty);
                    }
                    // A standard element writer keeps this class. Objects.equals treats two nulls
                    // as equal, so an unchanged setting returns this same instance, and only a
                    // different setting calls withResolved.
                    if (ClassAnnotations.isStandardImpl(valueSerializer2)) {
                        return Objects.equals(bool, this.unwrapSingle) ? this : withResolved(beanProperty, bool);
                    }
                    // A custom element writer replaces this serializer with an
                    // ElementCollectionSerializer over String elements that uses that writer.
                    return new ElementCollectionSerializer(serializerContext.constructType(String.class), true, null, valueSerializer2, 2);
                }
            }
        }
        // Same steps as the annotated path, but the converting lookup starts from null.
        valueSerializer = null;
        FormatSettings format = SerializerUtils.findFormat(beanProperty, serializerContext, this.handledType);
        if (format != null) {
            bool = format.getFeature(FormatFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        }
        ValueWriter valueSerializer22 = SerializerUtils.findConvertingSerializer(serializerContext, beanProperty, valueSerializer);
        if (valueSerializer22 == null) {
            valueSerializer22 = serializerContext.findSerializer(String.class, beanProperty);
        }
        if (ClassAnnotations.isStandardImpl(valueSerializer22)) {
            return Objects.equals(bool, this.unwrapSingle) ? this : withResolved(beanProperty, bool);
        } else {
            return new ElementCollectionSerializer(serializerContext.constructType(String.class), true, null, valueSerializer22, 2);
        }
    }

    public abstract SchemaNode getElementSchema();

    @Override
    public final SchemaLocation getSchema(SerializerContext serializerContext, Type type) {
        // Builds an array node and places the subclass's element schema under "items".
        SchemaNode schema = SerializerUtils.createSchemaNode("array", true);
        schema.putNode("items", getElementSchema());
        return schema;
    }

    @Override
    public final boolean isEmpty3(SerializerContext serializerContext, Object obj) {
        // The value must be a Collection, or the cast throws ClassCastException.
        return ((Collection) obj).isEmpty();
    }

    /**
     * createContextual calls this only when the resolved setting differs from unwrapSingle.
     */
    public abstract ValueWriter withResolved(BeanProperty beanProperty, Boolean bool);

    public abstract void acceptElementFormat(JsonArrayFormatVisitor jsonArrayFormatVisitor);

    /**
     * Keeps the other serializer's base state and replaces only the unwrap setting.
     */
    public ArraySerializerBase(ArraySerializerBase arraySerializerBase, Boolean bool) {
        super(arraySerializerBase);
        this.unwrapSingle = bool;
    }
}
