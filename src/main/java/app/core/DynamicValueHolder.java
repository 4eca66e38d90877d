/*
 * Compose value holder backed by a MutableState. A read returns the state's current value, so
 * consumers see later updates, and conversion to a provided-value entry passes the state itself
 * along with the key. Equality and hashing follow the wrapped state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ValueHolder;

public final class DynamicValueHolder implements ValueHolder {
    public final MutableState state;

    public DynamicValueHolder(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        // Two holders are equal when their states are equal, which keeps equals consistent with
        // hashCode below.
        if (!Equality.areEqual(this.state, ((DynamicValueHolder) obj).state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final Object readValue(PersistentCompositionLocalMap persistentCompositionLocalMap) {
        // The composition-local map argument is not consulted; the value comes only from the
        // state.
        return this.state.getValue();
    }

    @Override
    public final ProvidedValueEntry toProvided(CompositionLocalKey key) {
        // Only the key, the state and the final true flag are filled in; every other slot is null
        // or false.
        return new ProvidedValueEntry(key, null, false, null, this.state, null, true);
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
