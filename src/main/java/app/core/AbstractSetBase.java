/*
 * Gives set subclasses the java.util.Set equality contract: two sets are equal when sizes match
 * and this set contains every element of the other. The hash is the sum of element hashes, with
 * null counting as zero.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase extends AbstractCollectionBase implements Set {
    @Override // java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        Intrinsics.checkNotNullParameter(set, "other");
        return size() == set.size() && containsAll((Collection) set);
    }

    @Override // java.util.Set
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Summing makes the hash independent of iteration order, e.g. {1, 2} and {2, 1} both
            // give 1 + 2 = 3.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
