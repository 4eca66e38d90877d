/*
 * Exception for a missing field that keeps the field descriptor and builds its message as "Missing
 * " followed by the descriptor.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor;

public final class MissingFieldException extends UnsupportedOperationException {
    public final FieldDescriptor field;

    public MissingFieldException(FieldDescriptor field) {
        this.field = field;
    }

    @Override
    public final String getMessage() {
        return "Missing " + field;
    }
}
