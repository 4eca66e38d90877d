/*
 * Defines a composition local key whose provided values record whether the value is null.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalKey extends ProvidableLocal {
    @Override
    public final ProvidedLocalValue provideValue(Object value) {
        // The first flag is true only for a null value. All the remaining optional fields are left
        // null or false.
        return new ProvidedLocalValue(this, value, value == null, null, null, null, false);
    }

    public CompositionLocalKey(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
