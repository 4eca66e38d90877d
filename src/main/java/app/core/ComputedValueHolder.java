/*
 * Wraps a function that produces a composition-local value from the persistent local map it is
 * read in. readValue runs the function on every read rather than storing a result, and toProvided
 * hands the same function to a ProvidedEntry. Equality and hashing depend only on the wrapped
 * function, so two holders built from one function instance compare equal.
 */
package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ValueHolder;

import kotlin.jvm.functions.Function1;

public final class ComputedValueHolder implements ValueHolder {
    public final Function1 compute;

    public ComputedValueHolder(Function1 function1) {
        this.compute = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputedValueHolder)) {
            return false;
        }
        ComputedValueHolder computedValueHolder = (ComputedValueHolder) obj;
        if (!RuntimeChecks.areEqual(this.compute, computedValueHolder.compute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final Object readValue(PersistentCompositionLocalMap persistentCompositionLocalMap) {
        return this.compute.invoke(persistentCompositionLocalMap);
    }

    @Override
    public final ProvidedEntry toProvided(LocalKey ry0Var) {
        // The function goes in the sixth slot, with null and false elsewhere, so the entry carries
        // the computation instead of a fixed value.
        return new ProvidedEntry(ry0Var, null, false, null, null, this.compute, false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ComputedValueHolder(compute=");
        return ComposeNodeInitializer.appendWithSuffix(sb, this.compute, ')');
    }
}
