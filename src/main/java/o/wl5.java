/*
 * Base Jackson serializer for values held in an AtomicReference. It keeps the referenced type, an
 * optional fixed value serializer and type serializer, an optional unwrapper, and the inclusion
 * settings: a value to suppress and a flag for suppressing nulls. createContextual resolves these
 * for a property and returns an AtomicReferenceValueSerializer copy whenever something changes.
 * Writing reads the reference, handles null, and delegates to the fixed serializer or to one found
 * by the value's runtime class. findAndCacheSerializer keeps those runtime lookups in
 * dynamicSerializers.
 */
package o;

import app.core.AnnotationInspector;
import app.core.ArrayEquality;
import app.core.AtomicReferenceValueSerializer;
import app.core.ChainedUnwrapper;
import app.core.GeneratorContext;
import app.core.IncludeMode;
import app.core.InclusionValue;
import app.core.InstanceFactory;
import app.core.InvalidStateException;
import app.core.MapperOption;
import app.core.MappingException;
import app.core.ReferenceValueType;
import app.core.SerializerUtils;
import app.core.TypeDefaults;
import app.core.TypingMode;
import app.core.Unwrapper;
import app.core.ValueSerializer;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReference;

public abstract class wl5 extends SerializerUtils implements ContextualSerializer {
    public final BeanProperty property;
    /**
     * Serializer cache keyed by runtime class; it is replaced by a new object on each miss and
     * skipped by Java serialization because it is transient.
     */
    public transient vl0 dynamicSerializers;
    public final GeneratorContext valueType;
    public final Unwrapper unwrapper;
    public final mb7 typeSerializer;
    public final ValueSerializer valueSerializer;
    public final Object suppressableValue;
    public final boolean suppressNulls;

    public wl5(ReferenceValueType p0, mb7 p1, ValueSerializer p2)
    {
        super(p0);
        this.valueType = p0.H;
        this.property = null;
        this.typeSerializer = p1;
        this.valueSerializer = p2;
        this.unwrapper = null;
        this.suppressableValue = null;
        this.suppressNulls = false;
        this.dynamicSerializers = InstanceFactory.INSTANCE;
    }

    public wl5(wl5 src, BeanProperty property, mb7 typeSer,
                                        ValueSerializer valueSer, Unwrapper unwrapper,
                                        Object suppressableValue, boolean suppressNulls)
    {
        super(src);
        this.valueType = src.valueType;
        // The copy starts with an empty cache, so serializers found under the source's property or
        // unwrapper are not reused.
        this.dynamicSerializers = InstanceFactory.INSTANCE;
        this.property = property;
        this.typeSerializer = typeSer;
        this.valueSerializer = valueSer;
        this.unwrapper = unwrapper;
        this.suppressableValue = suppressableValue;
        this.suppressNulls = suppressNulls;
    }

    @Override
    public final void acceptJsonFormatVisitor(JsonFormatVisitorWrapper p0, GeneratorContext p1) throws MappingException
    {
        GeneratorContext t = this.valueType;
        ValueSerializer ser = this.valueSerializer;
        // With no fixed serializer, one is looked up for the property and type and then wrapped
        // with the unwrapper, so the visitor sees the unwrapped form.
        if (ser == null) {
            ser = p0.getProvider().w(this.property, t);
            Unwrapper u = this.unwrapper;
            if (u != null) {
                ser = ser.g(u);
            }
        }

        ser.acceptJsonFormatVisitor(p0, t);
    }

    @Override
    public final boolean c(n66 p0, Object p1)
    {
        AtomicReference ref = (AtomicReference) p1;
        // An empty reference always counts as empty, whatever the inclusion settings are.
        if (ref.get() == null) {
            return true;
        }
        Object contents = ref.get();
        if (contents == null) {
            // The reference is read again; if it turned null between the two reads, only the
            // null-suppression flag decides.
            return this.suppressNulls;
        }
        Object ignored = this.suppressableValue;
        // Without a suppressable value, a non-null content is never empty.
        if (ignored == null)
            return false;

        ValueSerializer ser = this.valueSerializer;
        if (ser == null) {
            try {
                ser = this.findAndCacheSerializer(p0, contents.getClass());
            } catch (MappingException msg) {
                // MappingException is checked and c cannot declare it, so it is rethrown as the
                // unchecked InvalidStateException.
                throw new InvalidStateException(msg);
            }
        }
        // The NON_EMPTY marker defers to the content serializer's own emptiness test; any other
        // value uses equals, so a suppressable value of 0 makes a reference holding 0 count as
        // empty.
        if (ignored == IncludeMode.NON_EMPTY) {
            return ser.c(p0, contents);
        }
        return ignored.equals(contents);
    }

    @Override
    public final ValueSerializer createContextual(n66 p0, BeanProperty p1)
    {
        mb7 typeSer = this.typeSerializer;
        mb7 contextTypeSer = typeSer;
        if (typeSer != null) {
            // contextTypeSer differs from typeSer only when a(p1) returns a new instance, which
            // forces a copy below.
            contextTypeSer = typeSer.a(p1);
        }
        ValueSerializer ser = null;
        Object suppressableValue = null;
        if (p1 != null) {
            vn prop = p1.getMember();
            AnnotationInspector intr = p0.y.d();
            if (prop != null) {
                // A serializer declared by annotation on the member takes precedence over every
                // other choice.
                Object serDef = intr.e(prop);
                if (serDef != null) {
                    ser = p0.K(prop, serDef);
                }
            }
        }
        ValueSerializer valueSer = this.valueSerializer;
        GeneratorContext vt = this.valueType;
        if (ser == null) {
            // An existing fixed serializer is contextualized through D. If vt.w() holds, ser stays
            // null because valueSer is null on that branch, and resolution is left to runtime.
            if (valueSer != null) {
                ser = p0.D(valueSer, p1);
            }
            else if (vt.w()) {
                ser = valueSer;
            }
            else if ((!Modifier.isFinal(vt.y.getModifiers()) && !vt.C)) {
                AnnotationInspector intr = p0.y.d();
                TypingMode staticTyping = null;
                if (intr != null && p1 != null && p1.getMember() != null) {
                    staticTyping = intr.W(p1.getMember());
                }
                if (staticTyping == TypingMode.STATIC) {
                    ser = p0.w(p1, vt);
                }
                else if (staticTyping != TypingMode.DYNAMIC && p0.y.l(MapperOption.USE_STATIC_TYPING)) {
                    ser = p0.w(p1, vt);
                }
            }
            else {
                ser = p0.w(p1, vt);
            }
        }
        wl5 withSerializers = this;
        // A copy is built only when the property, type serializer or value serializer changed;
        // otherwise this instance is returned. The cast requires this instance to be an
        // AtomicReferenceValueSerializer.
        if (withSerializers.property != p1 || typeSer != contextTypeSer
                || valueSer != ser) {
            Unwrapper u = this.unwrapper;
            wl5 base = (AtomicReferenceValueSerializer) this;
            withSerializers = new AtomicReferenceValueSerializer(base, p1, contextTypeSer, ser, u,
                    base.suppressableValue, base.suppressNulls);
        }

        if (p1 != null) {
            InclusionValue holder = p1.findPropertyInclusion(p0.y, y);
            if (holder != null) {
                IncludeMode include = holder.z;
                // USE_DEFAULTS keeps the current suppression settings.
                if (include != IncludeMode.USE_DEFAULTS) {
                    // opts begins true, so ordinals 1 to 4 all suppress nulls; only the default
                    // branch clears it.
                    boolean opts = true;
                    // map the property's inclusion rule to the value to suppress
                    switch (include.ordinal()) {
                        case 1:
                            break;
                        case 2:
                            // Here the empty marker is used only when vt.c() holds; otherwise only
                            // nulls are suppressed.
                            if (vt.c()) {
                                suppressableValue = IncludeMode.NON_EMPTY;
                            }
                            break;
                        case 3:
                            suppressableValue = IncludeMode.NON_EMPTY;
                            break;
                        case 4:
                            // The type's default value is used, and array defaults are passed
                            // through ArrayEquality.c before being compared.
                            suppressableValue = TypeDefaults.x0(vt);
                            if (suppressableValue != null && suppressableValue.getClass().isArray()) {
                                suppressableValue = ArrayEquality.c(suppressableValue);
                            }
                            break;
                        case 5:
                            // The filter object comes from holder.B, and G on that filter decides
                            // whether nulls are suppressed too.
                            suppressableValue = p0.F(holder.B);
                            if (suppressableValue != null) {
                                opts = p0.G(suppressableValue);
                            }
                            break;
                        default:
                            opts = false;
                            break;
                    }

                    // The second copy is based on withSerializers, so serializer changes from the
                    // first copy are kept, and it is made only when the settings differ from this
                    // instance's.
                    if (suppressableValue != this.suppressableValue || opts != this.suppressNulls) {
                        wl5 base = (AtomicReferenceValueSerializer) withSerializers;
                        withSerializers = new AtomicReferenceValueSerializer(base,
                                base.property, base.typeSerializer,
                                base.valueSerializer, base.unwrapper,
                                suppressableValue, opts);
                    }
                }
            }
        }

        return withSerializers;
    }

    @Override
    public final boolean d()
    {
        return this.unwrapper != null;
    }

    @Override
    public final void e(qa3 p0, n66 p1, Object p2)
    {
        AtomicReference ref = (AtomicReference) p2;
        Object value = ref.get();
        // A null value is written as null through r only without an unwrapper; with one, nothing
        // is written.
        if (value == null) {
            if (this.unwrapper == null) {
                p1.r(p0);
            }
            return;
        }

        ValueSerializer ser = this.valueSerializer;
        if (ser == null) {
            ser = this.findAndCacheSerializer(p1, value.getClass());
        }
        mb7 typeSer = this.typeSerializer;
        if (typeSer != null) {
            // With a type serializer, the value is written through f so that type information
            // surrounds it.
            ser.f(value, p0, p1, typeSer);
        } else {
            ser.e(p0, p1, value);
        }
    }

    @Override
    public final void f(Object p0, qa3 p1, n66 p2, mb7 p3)
    {
        AtomicReference ref = (AtomicReference) p0;
        Object value = ref.get();
        if (value == null) {
            if (this.unwrapper == null) {
                p2.r(p1);
            }
            return;
        }

        ValueSerializer ser = this.valueSerializer;
        if (ser == null) {
            ser = this.findAndCacheSerializer(p2, value.getClass());
        }
        // The type serializer p3 passed by the caller is used, not this.typeSerializer.
        ser.f(value, p1, p2, p3);
    }

    @Override
    public final ValueSerializer g(Unwrapper additional)
    {
        ValueSerializer ser = this.valueSerializer;
        if (ser != null) {
            // If the fixed serializer ignores the unwrapper and returns itself, this instance is
            // returned unchanged and the unwrapper is not recorded.
            ser = ser.g(additional);
            if (ser == this.valueSerializer) {
                return this;
            }
        }
        Unwrapper u = this.unwrapper;
        // The new unwrapper goes first in the chain and the existing one second; with no existing
        // unwrapper, the new one is used alone.
        u = u == null ? additional : new ChainedUnwrapper(additional, u);
        // Only a null additional with no fixed serializer and no existing unwrapper reaches this
        // with nothing changed.
        if (ser == this.valueSerializer && u == this.unwrapper) {
            return this;
        }
        wl5 base = (AtomicReferenceValueSerializer) this;
        return new AtomicReferenceValueSerializer(base, this.property, this.typeSerializer, ser, u,
                base.suppressableValue, base.suppressNulls);
    }

    public final ValueSerializer findAndCacheSerializer(n66 p0, Class p1)
    {
        ValueSerializer ser = this.dynamicSerializers.c(p1);
        if (ser == null) {
            GeneratorContext t = this.valueType;
            // When t.o() holds, a type specialized to the runtime class is built from t and looked
            // up for the property; otherwise the lookup uses the raw class.
            if (t.o()) {
                GeneratorContext vt = p0.q(t, p1);
                ser = p0.w(this.property, vt);
            }
            else {
                ser = p0.x(p1, this.property);
            }

            Unwrapper u = this.unwrapper;
            if (u != null) {
                // The unwrapper is applied before caching, so cached entries are already
                // unwrapped.
                ser = ser.g(u);
            }

            // Each new runtime class adds an entry: a reference holding an Integer and later a
            // Long leaves two cached serializers.
            this.dynamicSerializers = this.dynamicSerializers.b(p1, ser);
        }

        return ser;
    }
}
