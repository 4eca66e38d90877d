package app.core;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;

/**
 * The name is fixed at construction. getName is final, so subclasses cannot report a different
 * one.
 */
public abstract class NamedArgument implements JavaAnnotationArgument {
    public final IdentifierName name;

    public NamedArgument(IdentifierName name) {
        this.name = name;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
    public final IdentifierName getName() {
        return this.name;
    }
}
