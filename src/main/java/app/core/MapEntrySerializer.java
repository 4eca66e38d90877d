/*
 * Serializes a Map.Entry as a one-field JSON object; the key serializer writes the field name and
 * the value serializer writes the field value. createContextual resolves both serializers from
 * property annotations, works out content inclusion from the property's settings, and returns a
 * new instance. isEmpty and serializeEntry share dynamicSerializers, a cache of value serializers
 * by runtime class that is used when no static value serializer is set. withValueTypeSerializer
 * copies every setting except the type serializer.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.util.Map;

public final class MapEntrySerializer extends BaseSerializer implements ContextualSerializer {

    /**
     * The declared key and value types. createContextual uses them to find serializers when none
     * is set yet.
     */
    public final GeneratorContext keyType;
    public final GeneratorContext valueType;

    public final BeanProperty property;
    public final TypeInfoSerializer typeSerializer;
    /**
     * When true and the value type is not Object, createContextual looks up one value serializer
     * from the declared type instead of resolving one per runtime class.
     */
    public final boolean staticTyping;

    public ValueSerializer keySerializer;
    public ValueSerializer valueSerializer;
    /**
     * Serializers keyed by the runtime class of each value. Every constructor resets this to
     * InstanceFactory.INSTANCE, so copies do not share entries.
     */
    public SerializerMap dynamicSerializers;

    /**
     * null means no value-based suppression, the NON_EMPTY sentinel means ask the value
     * serializer's isEmpty, and any other object means skip values equal to it.
     */
    public final Object suppressableValue;
    public final boolean suppressNulls;

    @Override
    public final boolean isEmpty(SerializerContext context, Object value0) {
        Map.Entry value = (Map.Entry)value0;
        Object vv = value.getValue();
        if(vv == null) {
            return this.suppressNulls;
        }
        Object v = this.suppressableValue;
        if(v != null) {
            ValueSerializer ser = this.valueSerializer;
            if(ser == null) {
                Class valType = vv.getClass();
                ser = this.dynamicSerializers.serializerFor(valType);
                if(ser == null) {
                    try {
                        SerializerMap map = this.dynamicSerializers;
                        ValueSerializer ser2 = context.findContentValueSerializer(valType, this.property);
                        SerializerMap newMap = map.newWith(valType, ser2);
                        if(map != newMap) {
                            this.dynamicSerializers = newMap;
                        }
                        ser = ser2;
                    } catch(MappingException ignored) {
                        return false;
                    }
                }
            }
            // The sentinel is matched by identity, so only the IncludeMode.NON_EMPTY constant
            // itself selects the isEmpty check.
            if(v == IncludeMode.NON_EMPTY) {
                return ser.isEmpty(context, vv);
            } else {
                return v.equals(vv);
            }
        }
        return false;
    }

    /**
     * Used by createContextual. It keeps the source's types, typing mode, type serializer and
     * property, and replaces the serializers and inclusion settings.
     */
    public MapEntrySerializer(
        MapEntrySerializer source,
        ValueSerializer ksSer,
        ValueSerializer vSer,
        Object suppressableValue,
        boolean suppressNulls
    ) {
        super(Map.class, 0);
        source.getClass(); // implicit null check

        this.keyType = source.keyType;
        this.valueType = source.valueType;
        this.staticTyping = source.staticTyping;
        this.typeSerializer = source.typeSerializer;
        this.keySerializer = ksSer;
        this.valueSerializer = vSer;
        this.dynamicSerializers = InstanceFactory.INSTANCE;
        this.property = source.property;

        this.suppressableValue = suppressableValue;
        this.suppressNulls = suppressNulls;
    }

    /**
     * Used by withValueTypeSerializer. It differs from the public copy constructor only in also
     * replacing the type serializer.
     */
    private MapEntrySerializer(
        MapEntrySerializer source,
        TypeInfoSerializer vts,
        ValueSerializer ksSer,
        ValueSerializer vSer,
        Object suppressableValue,
        boolean suppressNulls
    ) {
        super(Map.class, 0);
        source.getClass(); // implicit null check

        this.keyType = source.keyType;
        this.valueType = source.valueType;
        this.staticTyping = source.staticTyping;
        this.typeSerializer = vts;
        this.keySerializer = ksSer;
        this.valueSerializer = vSer;
        this.dynamicSerializers = InstanceFactory.INSTANCE;
        this.property = source.property;

        this.suppressableValue = suppressableValue;
        this.suppressNulls = suppressNulls;
    }

    /**
     * Primary form. Key and value serializers start null and inclusion starts unsuppressed until
     * createContextual fills them in.
     */
    public MapEntrySerializer(
        GeneratorContext type,
        GeneratorContext keyType,
        GeneratorContext valueType,
        boolean staticTyping,
        TypeInfoSerializer vts,
        BeanProperty property
    ) {
        super(type);
        this.keyType = keyType;
        this.valueType = valueType;
        this.staticTyping = staticTyping;
        this.typeSerializer = vts;
        this.property = property;
        this.dynamicSerializers = InstanceFactory.INSTANCE;
        this.suppressableValue = null;
        this.suppressNulls = false;
    }

    @Override
    public final ValueSerializer createContextual(SerializerContext context, BeanProperty property) {
        ValueSerializer ksSer0 = null;
        ValueSerializer vSer0 = null;
        AnnotationSupport intr = context.config.getAnnotationIntrospector();
        PropertyMember propertyAnn = property == null ? null : property.getMember();
        // Annotation lookups need both a property member and an introspector; without either, only
        // the existing serializers are used.
        if(propertyAnn != null && intr != null) {
            Object serDef = intr.findKeySerializerDefinition(propertyAnn);
            if(serDef != null) {
                ksSer0 = context.serializerInstance(propertyAnn, serDef);
            }
            serDef = intr.findContentSerializerDefinition(propertyAnn);
            if(serDef != null) {
                vSer0 = context.serializerInstance(propertyAnn, serDef);
            }
        }
        // An annotated content serializer takes precedence over the current one, and either goes
        // through the converting-serializer lookup.
        ValueSerializer vSer = SerializerUtils.findContextualConvertingSerializer(context, property, vSer0 == null ? this.valueSerializer : vSer0);
        GeneratorContext vt = this.valueType;
        // If no value serializer is found and static typing does not apply, it stays null and
        // serializeEntry resolves one per runtime class.
        vSer = vSer != null ? vSer : this.staticTyping && !vt.isJavaLangObject() ? context.findStaticValueSerializer(property, vt) : vSer;
        ValueSerializer ksSer = ksSer0 == null ? this.keySerializer : ksSer0;
        // A missing key serializer is looked up from keyType. An existing one is contextualized
        // for this property.
        ksSer = ksSer == null ? context.findKeySerializer(property, this.keyType) : context.handleSecondaryContextualization(ksSer, property);

        boolean vn = this.suppressNulls;
        Object vv;
        if(property != null) {
            InclusionValue inclV = property.findPropertyInclusion(context.config, null);
            if(inclV == null) {
                vv = this.suppressableValue;
            } else {
                IncludeMode inc = inclV.contentInclusion;
                if(inc == IncludeMode.USE_DEFAULTS) {
                    vv = this.suppressableValue;
                } else {
                    // The cases follow IncludeMode's declaration order, so reordering its
                    // constants changes which suppression each setting gets.
                    switch(inc.ordinal()) {
                        case 1:
                            // Suppresses only null values.
                            vv = null;
                            vn = true;
                            break;
                        case 2:
                            // Suppresses nulls, and for reference value types also values the
                            // serializer reports as empty.
                            vv = vt.isReferenceType() ? IncludeMode.NON_EMPTY : null;
                            vn = true;
                            break;
                        case 3:
                            vn = true;
                            vv = IncludeMode.NON_EMPTY;
                            break;
                        case 4:
                            vn = true;
                            // Suppresses values equal to the value type's default. An array
                            // default is wrapped by arrayComparator so that equals compares
                            // contents, not identity.
                            vv = ChangedFlags.defaultValueOf(vt);
                            if(vv != null && vv.getClass().isArray()) {
                                vv = ArrayUtils2.arrayComparator(vv);
                            }
                            break;
                        case 5:
                            // A custom filter object does the comparing. Nulls follow the filter's
                            // own setting, or are suppressed when no filter instance is created.
                            vv = context.includeFilterInstance(inclV.contentFilter);
                            if(vv != null) {
                                vn = context.includeFilterSuppressNulls(vv);
                            } else {
                                vn = true;
                            }
                            break;
                        default:
                            // Any other mode includes every value, null or not.
                            vv = null;
                            vn = false;
                            break;
                    }
                }
            }
        } else {
            vv = this.suppressableValue;
        }
        return new MapEntrySerializer(this, ksSer, vSer, vv, vn);
    }

    @Override
    public final void serialize(OutputGenerator gen, SerializerContext context, Object value) {
        gen.writeStartObject((Map.Entry)value);
        this.serializeEntry((Map.Entry)value, gen, context);
        gen.writeEndObject();
    }

    @Override
    public final void serializeWithType(Object value, OutputGenerator gen, SerializerContext context, TypeInfoSerializer typeSer) {
        Map.Entry entry = (Map.Entry)value;
        gen.setCurrentValue(entry);
        // The type prefix is written with START_OBJECT, so the type id and the object wrapper go
        // out together around the field.
        TypeIdInfo typeId = typeSer.writeTypePrefix(
            gen,
            typeSer.typeId(TokenKind.START_OBJECT, entry)
        );
        this.serializeEntry(entry, gen, context);
        typeSer.writeTypeSuffix(gen, typeId);
    }

    @Override
    public final BaseSerializer withValueTypeSerializer(TypeInfoSerializer vts) {
        return new MapEntrySerializer(this, vts, this.keySerializer, this.valueSerializer, this.suppressableValue, this.suppressNulls);
    }

    /**
     * Writes the key as a field name and then the value. It returns without writing anything when
     * the value is suppressed, so no field name is left without a value.
     */
    public final void serializeEntry(Map.Entry value, OutputGenerator gen, SerializerContext context) {
        Object key0 = value.getKey();
        // A null key uses the context's nullKeySerializer rather than the configured key
        // serializer.
        ValueSerializer _keySerializer = key0 == null ? context.nullKeySerializer :
            this.keySerializer;
        Object valObj = value.getValue();
        ValueSerializer valueSer;
        if(valObj == null) {
            if(this.suppressNulls) {
                return;
            }
            valueSer = context.nullValueSerializer;
        } else {
            valueSer = this.valueSerializer;
            if(valueSer == null) {
                Class propCls = valObj.getClass();
                valueSer = this.dynamicSerializers.serializerFor(propCls);
                if(valueSer == null) {
                    GeneratorContext valueType = this.valueType;
                    // For a generic declared type, a specialized type is built from the declared
                    // type and the runtime class so that type parameters are kept. result.first is
                    // the serializer and result.second is the updated cache.
                    if(valueType.hasGenericTypes()) {
                        SerializerMap b = this.dynamicSerializers;
                        InsetsBounds result = b.findAndAddSecondarySerializer(
                            this.property,
                            context.constructSpecializedType(valueType, propCls),
                            context
                        );
                        SerializerMap newMap = (SerializerMap)result.second;
                        if(b != newMap) {
                            this.dynamicSerializers = newMap;
                        }
                        valueSer = (ValueSerializer)result.first;
                    } else {
                        SerializerMap map = this.dynamicSerializers;
                        valueSer = context.findContentValueSerializer(propCls, this.property);
                        SerializerMap newMap = map.newWith(propCls, valueSer);
                        if(map != newMap) {
                            this.dynamicSerializers = newMap;
                        }
                    }
                }
            }
            // For example, with a suppressable value of 0 and an entry value of 0, the equals
            // check skips the entry.
            if(this.suppressableValue != null) {
                Object q = this.suppressableValue;
                if(q == IncludeMode.NON_EMPTY) {
                    if(valueSer.isEmpty(context, valObj)) {
                        return;
                    }
                }
                if(q.equals(valObj)) {
                    return;
                }
            }
        }
        _keySerializer.serialize(gen, context, key0);
        TypeInfoSerializer typeSer = this.typeSerializer;
        try {
            if(typeSer == null) {
                valueSer.serialize(gen, context, valObj);
            } else {
                valueSer.serializeWithType(valObj, gen, context, typeSer);
            }
        } catch(Exception ex) {
            // The key is turned into a string for the error path, so a key of 7 becomes "7" and a
            // null key becomes "null".
            String key = "" + key0;
            SerializerUtils.wrapAndThrow(context, ex, value, key);
            throw null;
        }
    }
}
