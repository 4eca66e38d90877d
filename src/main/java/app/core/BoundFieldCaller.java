/*
 * Reads a field's value through reflection on a receiver fixed at construction, so each call takes
 * no receiver of its own. The arguments are checked against this caller before the field is read.
 */
package app.core;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

public final class BoundFieldCaller extends FieldCaller implements BoundCaller {

    public final Object receiver;

    public BoundFieldCaller(Object receiver, Field field) {
        super(field, false);
        RuntimeSupport.checkNotNull(field, "field");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        RuntimeSupport.checkNotNull(args, "args");
        Checks.checkArguments(this, args);
        return ((Field) this.member).get(this.receiver);
    }
}
