package app.core;

import kotlin.jvm.functions.Function1;

public final class ConfigureLambda extends LambdaBase implements Function1
{
    public static final ConfigureLambda INSTANCE;
    
    @Override
    public final Object invoke(final Object o) {
        final TextLayout layout = (TextLayout)o;
        return Unit2.INSTANCE;
    }
    
    static {
        INSTANCE = new ConfigureLambda(1);
    }
    
    public ConfigureLambda(final int arity) {
        super(arity);
    }
}
