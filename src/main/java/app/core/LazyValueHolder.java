/*
 * Supplies a composition-local value that is computed by a function through ShapeUtils.lazyOf, not
 * stored directly.
 */
package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ValueHolder;

import kotlin.jvm.functions.Function0;

public final class LazyValueHolder implements ValueHolder {
    public final LazyValue value;

    public LazyValueHolder(Function0 function) {
        super();
        this.value = ShapeUtils.lazyOf(function);
    }

    @Override
    public final Object readValue(PersistentCompositionLocalMap persistentMap) {
        // The map argument is ignored; the result comes only from value.getValue().
        return this.value.getValue();
    }

    @Override
    public final ProvidedLocal toProvided(LocalKey compositionLocal) {
        // Always fails: after AuthLogHelper.error, throw null ends the method if error returns.
        AuthLogHelper.error("Cannot produce a provider from a lazy value holder");
        throw null;
    }
}
