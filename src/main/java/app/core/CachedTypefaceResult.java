/*
 * Immutable TypefaceResult holding a resolved value and whether it may be cached. Both getters
 * return exactly what the constructor received.
 */
package app.core;

import androidx.compose.ui.text.font.TypefaceResult;

public final class CachedTypefaceResult implements TypefaceResult {
    public final Object value;
    public final boolean cacheable;

    public CachedTypefaceResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    @Override
    public final boolean getCacheable() {
        return cacheable;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
