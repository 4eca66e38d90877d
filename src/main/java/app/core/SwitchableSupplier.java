/*
 * A zero-argument function that returns Boolean.TRUE for kind 0 and, for any other kind, a new
 * InitializedValue built from DefaultValues.DEFAULT and initialized before it is returned.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class SwitchableSupplier extends LambdaBase implements Function0 {
    /**
     * The shared instance uses kind 1, so each invoke builds a fresh InitializedValue.
     */
    public static final SwitchableSupplier INSTANCE = new SwitchableSupplier(1);
    public final int kind;

    public SwitchableSupplier(int i) {
        super(0);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                InitializedValue initializedValue = new InitializedValue(DefaultValues.DEFAULT);
                initializedValue.initialize();
                return initializedValue;
        }
    }
}
