package app.core;

import androidx.compose.ui.modifier.ModifierLocalProvider;

/**
 * A wrapper class around a [ModifierLocalProvider] to allow it to be used as a
 * local value map.
 */
public final class ModifierLocalBackwardsCompat extends LocalValueMap {
    public ModifierLocalProvider provider;

    @Override
    public final boolean contains(LocalKey key) {
        // Matches only the provider's own key, by identity.
        return key == provider.getKey();
    }

    @Override
    public final Object get(LocalKey key) {
        // Reading any key other than the provider's key throws an illegal-state error.
        if ((key == provider.getKey()) != false) {
            return provider.getValue();
        }
        ChangedFlags.throwIllegalState("Check failed.");
        throw null;
    }

    @Override
    public final void set() {
        // This map is read-only, so any write throws.
        throw new IllegalStateException("Set is not allowed on a backwards compat provider".toString());
    }
}
