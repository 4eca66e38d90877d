/*
 * Shared logic for Jackson array deserializers. createContextual reads a per-property override for
 * single-value-as-array and a null-handling rule, then either keeps this instance or passes the
 * new settings to withNullProvider. Subclasses supply parsing of non-null input, the empty array
 * and merging. This class uses them for update-in-place reads, a cached empty value and the
 * single-value path in deserializeWrapped. The unwrapSingle and nullProvider fields are fixed per
 * instance, so differing contextual settings go to withNullProvider instead of being stored here.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.NullValueProvider;

import java.lang.reflect.Array;
import java.util.Objects;

/**
 * Base class for array deserializers.
 */
public abstract class ArrayDeserializerBase extends StdDeserializer
    implements ContextualDeserializer
{
    public static final int NO_INDEX = 0;

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Null handling override; null when none was configured.
     */
    public final NullValueProvider nullProvider;

    /**
     * Local override for accepting a single value as an array; null when not set.
     */
    public final Boolean unwrapSingle;

    /*
    /**********************************************************************
    /* Lazily-constructed helper object
    /**********************************************************************
     */

    /**
     * Empty value, created on first use and then reused.
     */
    public transient Object cachedNullValue;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public ArrayDeserializerBase(Class cls) {
        super(cls);
        unwrapSingle = null;
        nullProvider = null;
    }

    /**
     * Constructor for contextual variants: the value class comes from base, both settings are
     * replaced, and the cached empty value starts out null.
     */
    public ArrayDeserializerBase(ArrayDeserializerBase base,
            NullValueProvider nuller, Boolean unwrapSingle)
    {
        super(base._valueClass);
        this.unwrapSingle = unwrapSingle;
        nullProvider = nuller;
    }

    public abstract ArrayDeserializerBase withNullProvider(NullValueProvider nuller, Boolean unwrapSingle);

    @Override
    public final JsonDeserializer createContextual(DeserializationContext ctxt,
            BeanProperty property)
    {
        JsonFormatFeature unwrapFeature = JsonFormatFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY;
        Class valueClass = this._valueClass;
        JsonFormatValue format = StdDeserializer.findFormatOverrides(ctxt, property, valueClass);
        NullValueProvider nuller = null;
        Boolean unwrapSingle;

        if (format != null) {
            // A format annotation may leave the feature unset, giving null, which later defers to
            // the context-wide DeserializationFeature.
            unwrapSingle = format.getFeature(unwrapFeature);
        } else {
            unwrapSingle = null;
        }

        // Null handling comes from the property, or from the global default without one
        Nulls nullStyle;
        if (property != null) {
            nullStyle = property.getMetadata().E;
        } else {
            nullStyle = ((JsonSetterValue) ctxt._config._configOverrides._defaultSetterInfo)._contentNulls;
        }
        // Any style other than SKIP or FAIL leaves nuller null, meaning no null override.
        if (nullStyle == Nulls.SKIP) {
            nuller = NullsConstantProvider.SKIPPER;
        } else if (nullStyle == Nulls.FAIL) {
            // Without a property there is no name to report, so the failure provider gets a null
            // name and a type built from the array's component type, e.g. String for a String[]
            // class.
            if (property == null) {
                JavaType componentType = ctxt.constructType(valueClass.getComponentType());
                nuller = new NullsFailProvider(null, componentType);
            } else {
                JavaType contentType = property.getType().getContentType();
                nuller = new NullsFailProvider(property.getFullName(), contentType);
            }
        }
        // nuller is compared by identity: the shared SKIPPER matches on repeat calls, but a
        // freshly built NullsFailProvider never equals the current field, so FAIL always goes
        // through withNullProvider.
        if (Objects.equals(unwrapSingle, this.unwrapSingle) && (nuller == nullProvider)) {
            return this;
        }
        return withNullProvider(nuller, unwrapSingle);
    }

    /*
    /**********************************************************************
    /* Deserialization, JsonDeserializer default implementation
    /**********************************************************************
     */

    @Override
    public final Object deserializeWithType(JsonParser p, DeserializationContext ctxt, TypeDeserializer typeDeserializer)
    {
        TypeDeserializerImpl typed = (TypeDeserializerImpl) typeDeserializer;
        Object result;
        switch (typed.kind) {
            case 0:
                result = typed.deserializeTyped(p, ctxt);
                break;
            default:
                result = typed.deserializeTyped(p, ctxt);
                break;
        }
        return result;
    }

    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt, Object intoValue) {
        // Parses the incoming JSON first; an absent or zero-length existing array contributes
        // nothing, so the new array is returned as is, otherwise both are combined by mergeValues.
        Object newValue = deserialize(p, ctxt);
        if (intoValue == null) {
            return newValue;
        }
        if (Array.getLength(intoValue) == 0) {
            return newValue;
        }
        return mergeValues(intoValue, newValue);
    }

    @Override
    public final AccessPattern getNullAccessPattern() {
        return AccessPattern.CONSTANT;
    }

    @Override
    public final Object getEmptyValue(DeserializationContext ctxt) {
        // Built once through createEmptyValue and then reused; the field is transient, so after
        // Java serialization it starts null and is rebuilt on first use.
        Object empty = cachedNullValue;
        if (empty == null) {
            empty = createEmptyValue();
            cachedNullValue = empty;
        }
        return empty;
    }

    @Override
    public final Boolean supportsUpdate(DeserializationConfig config) {
        // Returning TRUE marks the three-argument deserialize, which merges into an existing
        // array, as usable.
        return Boolean.TRUE;
    }

    /*
    /**********************************************************************
    /* Abstract methods for sub-classes
    /**********************************************************************
     */

    public abstract Object deserializeNonNull(JsonParser p, DeserializationContext ctxt);
    public abstract Object createEmptyValue();
    public abstract Object mergeValues(Object prev, Object next);

    @Override
    public int getDepth() { return 1; }

    /*
    /**********************************************************************
    /* Internal methods for sub-classes beyond standard API
    /**********************************************************************
     */

    /**
     * Helper method used for dealing with cases where unwrapping of
     * (single-element) arrays is enabled.
     */
    public final Object deserializeWrapped(JsonParser p, DeserializationContext ctxt) {
        // First the main-level unwrap check:
        if (p.hasToken(JsonToken.VALUE_STRING)) {
            // A string token is handed to the inherited string handling before any unwrapping rule
            // applies.
            return _deserializeFromString(p, ctxt);
        }
        // For other tokens, TRUE parses the value as a one-element array, and null follows
        // ACCEPT_SINGLE_VALUE_AS_ARRAY on the context. FALSE, or null with that feature off, is
        // reported through handleUnexpectedToken.
        if (unwrapSingle != Boolean.TRUE) {
            if (unwrapSingle == null && ctxt.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)) {
                return deserializeNonNull(p, ctxt);
            }
            ctxt.handleUnexpectedToken(p, _valueClass);
            throw null;
        }
        return deserializeNonNull(p, ctxt);
    }
}
