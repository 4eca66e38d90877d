/*
 * Supplies values on demand: kind 0 returns the shared EmptyValue.INSTANCE, while any other kind
 * builds a new NewInstanceHolder on every call.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda extends LambdaBase implements Function0 {
    public static final ProviderLambda EMPTY_PROVIDER = new ProviderLambda(0);
    public static final ProviderLambda DEFAULT_FACTORY = new ProviderLambda(1);

    public final int kind;

    public ProviderLambda(int kind) {
        // Zero is the arity, since invoke takes no arguments.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmptyValue.INSTANCE;
            default:
                return new NewInstanceHolder();
        }
    }
}
