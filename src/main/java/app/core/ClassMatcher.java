/*
 * Tests one object against a stored Class, and kind decides both how the argument is cast and
 * which check runs. An argument of the wrong type throws ClassCastException at the cast.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.junit.jupiter.api.extension.Extension;
import org.junit.platform.engine.TestDescriptor;

public final class ClassMatcher implements Predicate {
    public final int kind;
    public final Class<?> type;

    public ClassMatcher(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        Class<?> cls = this.type;
        // Kinds 0 and 1 need exact Class equality. Kinds 2, 4, 5 and 6 need an isInstance match,
        // and 3 needs the opposite of an isInstance match on a TestDescriptor. Kind 7 checks for
        // the annotation on a Field, and any other kind checks for it on a Method.
        switch (i) {
            case 0:
                return cls.equals((Class) obj);
            case 1:
                return cls.equals((Class) obj);
            case 2:
                return cls.isInstance((TestDescriptor) obj);
            case 3: {
                TestDescriptor descriptor = (TestDescriptor) obj;
                LogSink logSink = ChildFilterVisitor.LOG;
                return !cls.isInstance(descriptor);
            }
            case 4:
                return cls.isInstance((Extension) obj);
            case 5:
                return cls.isInstance((Throwable) obj);
            case 6:
                return cls.isInstance((Throwable) obj);
            case 7:
                return AnnotationChecks.hasAnnotation((Field) obj, cls);
            default:
                return AnnotationChecks.hasAnnotation((Method) obj, cls);
        }
    }
}
