/*
 * Abstract base for annotation arguments that stores the argument's Name once at construction and
 * returns it from getName.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;

public abstract class NamedArgument implements JavaAnnotationArgument {
    public final Name name;

    public NamedArgument(Name name) {
        this.name = name;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
    public final Name getName() {
        return this.name;
    }
}
