/*
 * Exposes createIntArraySet, which returns the set of int arrays produced by
 * AuthLogHelper.newIntArraySet.
 */
package app.core;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Set;

public abstract class IntArraySets {
    @DoNotInline
    @NonNull
    public static Set<int[]> createIntArraySet() {
        Set<int[]> set;
        set = AuthLogHelper.newIntArraySet();
        return set;
    }
}
