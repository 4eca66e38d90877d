/*
 * Singleton one-argument Kotlin function that casts its argument to TextLayout and returns Unit,
 * doing nothing else. A non-null argument of another type throws ClassCastException.
 */
package app.core;
import androidx.compose.ui.text.android.TextLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ConfigureLambda extends Lambda implements Function1
{
    public static final ConfigureLambda INSTANCE;
    
    @Override
    public final Object invoke(final Object o) {
        final TextLayout layout = (TextLayout)o;
        return Unit.INSTANCE;
    }
    
    static {
        INSTANCE = new ConfigureLambda(1);
    }
    
    public ConfigureLambda(final int arity) {
        super(arity);
    }
}
