/*
 * Three-valued enum that exposes a protobuf lite enum number for each constant: TRUE is 0, FALSE
 * is 1 and NULL is 2.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum TriState2 implements Internal.EnumLite {
    TRUE(0),
    FALSE(1),
    NULL(2);

    public final int number;

    TriState2(int number) {
        this.number = number;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.number;
    }
}
