/*
 * Wraps an initializer so it runs at most once per cache in sequential use. Later calls return the
 * stored value, and a null result is remembered through NULL_MARKER.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class LazyCache extends ModifierComposer {
    public final Function0 initializer;
    public volatile Object cachedValue;

    public LazyCache(Function0 initializer) {
        this.cachedValue = null;
        this.initializer = initializer;
    }

    public final Object invoke() {
        Object current = this.cachedValue;
        Object stored = NULL_MARKER;
        // A non-null cachedValue means the initializer has already run. It holds either the real
        // value or the marker, and the marker is turned back into null for the caller.
        if (current != null) {
            if (current != stored) {
                return current;
            }
            return null;
        }
        Object computed = initializer.invoke();
        // A null result is stored as NULL_MARKER so it is not computed again.
        if (computed != null) {
            stored = computed;
        }
        // Written only after the initializer returns. If the initializer throws, the field stays
        // null and the next call tries again.
        this.cachedValue = stored;
        return computed;
    }
}
