/*
 * Describes a reference-like container type with exactly one content type, stored as elementType
 * and returned by getContentType. The constructor passes elementType.hashCode() to the base
 * constructor, so a null element throws there. Equality needs the same concrete class, the same
 * raw class and an equal element.
 */
package app.core;

public abstract class ReferenceTypeWithArg extends JavaTypeBase {

    public final TypeDescriptor elementType;

    public ReferenceTypeWithArg(Class<?> cls, TypeParamBindings bindings, TypeDescriptor superClass, TypeDescriptor[] superInterfaces, TypeDescriptor elementType, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(cls, bindings, superClass, superInterfaces, elementType.hashCode(), valueHandler, typeHandler, asStatic);
        this.elementType = elementType;
    }

    @Override
    public final TypeDescriptor refine(TypeDescriptor typeDescriptor) {
        // Refines the base type first, then refines the element against the other type's content
        // type. The result is rebuilt with withContentType only when that returns a different
        // instance.
        TypeDescriptor refine = super.refine(typeDescriptor);
        TypeDescriptor contentType = typeDescriptor.getContentType();
        if (contentType != null) {
            TypeDescriptor current = this.elementType;
            TypeDescriptor refine2 = current.refine(contentType);
            if (refine2 != current) {
                refine = refine.withContentType(refine2);
            }
        }
        return refine;
    }

    @Override
    public final String buildCanonicalName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.rawClass.getName());
        ResolvableType resolvable = this.elementType;
        // For raw class name N and element canonical string E, the name is N<E>; the parameter
        // part is added only when _hasNTypeParameters(1) holds.
        if (resolvable != null && _hasNTypeParameters(1)) {
            sb.append('<');
            sb.append(resolvable.toCanonicalString());
            sb.append('>');
        }
        return sb.toString();
    }

    @Override
    public final StringBuilder getErasedSignature(StringBuilder sb) {
        _classSignature(this.rawClass, sb, true);
        return sb;
    }

    @Override
    public final TypeDescriptor getContentType() {
        return this.elementType;
    }

    @Override
    public final StringBuilder getGenericSignature(StringBuilder sb) {
        // The erased form passes true to _classSignature, while this one passes false and closes
        // the element's signature with '>;' itself.
        _classSignature(this.rawClass, sb, false);
        sb.append('<');
        this.elementType.getGenericSignature(sb);
        sb.append(">;");
        return sb;
    }

    @Override
    public final boolean hasGenericTypes() {
        if (super.hasGenericTypes() || this.elementType.hasGenericTypes()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isContainerType() {
        return true;
    }

    @Override
    public final boolean isReferenceType() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && obj.getClass() == getClass()) {
            ReferenceTypeWithArg referenceTypeWithArg = (ReferenceTypeWithArg) obj;
            if (this.rawClass != referenceTypeWithArg.rawClass || !this.elementType.equals(referenceTypeWithArg.elementType)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
