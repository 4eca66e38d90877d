/*
 * Annotation argument that pairs a name, passed to NamedArgument, with a literal value. getValue
 * returns the value exactly as given.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaLiteralAnnotationArgument;

public final class LiteralAnnotationArgument extends NamedArgument implements JavaLiteralAnnotationArgument {
    public final Object value;

    public LiteralAnnotationArgument(Name name, Object value) {
        super(name);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
