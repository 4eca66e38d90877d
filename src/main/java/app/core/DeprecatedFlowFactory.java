/*
 * Zero-argument function, shared as INSTANCE. Each call pairs DeprecationKeys.KEY_SPEC with the
 * message "Deprecated in Java" in a new DateShiftPair and returns it wrapped by
 * ModifierComposer.wrap.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DeprecatedFlowFactory extends LambdaBase implements Function0
{
    public static final DeprecatedFlowFactory INSTANCE;
    
    @Override
    public final Object invoke() {
        final KeySpec key = DeprecationKeys.KEY_SPEC;
        return ModifierComposer.wrap(new DateShiftPair(key, new MessageValue((Object)"Deprecated in Java")));
    }
    
    static {
        INSTANCE = new DeprecatedFlowFactory(0);
    }
    
    public DeprecatedFlowFactory(final int n) {
        super(n);
    }
}
