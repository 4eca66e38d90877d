/*
 * Function2 adapter that casts its two arguments to PlatformInput and PlatformSession. It forwards
 * them, together with the bound receiver, to a static function.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeFunctionReference extends CallableReference implements Function2 {
    public ComposeFunctionReference(int i, Object obj, Class owner, String name, String signature, int i2) {
        super(i, obj, owner, name, signature, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        PlatformInput input = (PlatformInput) p0;
        PlatformSession legacyComposeView = (PlatformSession) p1;
        // The receiver stored by CallableReference is cast and passed as the first argument. A
        // receiver of another type fails here with ClassCastException.
        return androidx.compose.ui.platform.a_2.d((androidx.compose.ui.platform.a_2) this.receiver, input, legacyComposeView);
    }
}
