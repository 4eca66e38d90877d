/*
 * Lists three contract effect kinds with the fixed codes 0, 1 and 2, which getNumber exposes for
 * protobuf-lite enum lookup.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum ContractEffectKind implements Internal.EnumLite {
    RETURNS_CONSTANT(0),
    CALLS(1),
    RETURNS_NOT_NULL(2);
    
    public final int number;

    ContractEffectKind(int number) {
        this.number = number;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.number;
    }
}
