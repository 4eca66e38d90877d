/*
 * Marks a field-access caller as a bound caller; the constructor passes the field and flag
 * unchanged to the base.
 */
package app.core;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

public final class BoundFieldCaller2 extends FieldAccessCaller implements BoundCaller {
    public BoundFieldCaller2(Field field, boolean z) {
        super(field, z);
    }

}
