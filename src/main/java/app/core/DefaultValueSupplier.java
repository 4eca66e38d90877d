/*
 * Zero-argument function whose kind picks what it returns: kind 0 gives a new random UUID on every
 * call, and any other kind, as used by TAG_FACTORY, gives the fixed string "DEFAULT_TEST_TAG".
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier extends Lambda implements Function0 {
    public static final DefaultValueSupplier TAG_FACTORY = new DefaultValueSupplier(1);
    public static final DefaultValueSupplier UUID_FACTORY = new DefaultValueSupplier(0);
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UUID.randomUUID();
            default:
                return "DEFAULT_TEST_TAG";
        }
    }

    public DefaultValueSupplier(int kind) {
        super(0);
        this.kind = kind;
    }
}
