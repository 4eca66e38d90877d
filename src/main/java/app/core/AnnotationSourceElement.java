/*
 * Wraps a Java annotation as a Kotlin reflection source element. It always reports
 * SourceFile.NO_SOURCE_FILE as its containing file.
 */
package app.core;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public final class AnnotationSourceElement implements SourceElement {
    public final Annotation annotation;

    public AnnotationSourceElement(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final SourceFile getContainingFile() {
        return SourceFile.NO_SOURCE_FILE;
    }
}
