/*
 * An immutable map from Class to ValueSerializer backed by a small array of pairs. withEntry never
 * changes the array in place: below eight entries it copies the array with one more slot and
 * returns a new map chained to this one. At eight entries it returns a TypeKeyedScope when shared
 * is set, and this map unchanged otherwise. lookup compares classes by identity (==), so a
 * subclass never matches an entry for its parent type, and a missing class yields null.
 */
package app.core;

import java.util.Arrays;

public final class SmallClassMap extends SerializerCache {
    public final TypeFactoryPair[] entries;

    public SmallClassMap(final SerializerCache serializerCache, final TypeFactoryPair[] entries) {
        super(serializerCache);
        this.entries = entries;
    }

    @Override
    public final SerializerCache withEntry(final Class type, final ValueSerializer serializer) {
        TypeFactoryPair[] entries = this.entries;
        int length = entries.length;
        // Eight is the ceiling: the copy branch below only runs for arrays of length zero through
        // seven.
        if (length == 8) {
            if (shared) {
                return new TypeKeyedScope(this, type, serializer);
            }
            return this;
        }
        // Copying keeps this map's array intact, so any holder of the old map keeps seeing the old
        // entries.
        TypeFactoryPair[] newArr = Arrays.copyOf(entries, length + 1);
        newArr[newArr.length - 1] = new TypeFactoryPair(type, serializer);
        return new SmallClassMap(this, newArr);
    }

    @Override
    public final ValueSerializer lookup(final Class cls) {
        TypeFactoryPair[] entries = this.entries;
        // Indices 0, 1 and 2 are read unconditionally, so this lookup needs an array of at least
        // three entries.
        TypeFactoryPair pair = entries[0];
        if (pair.type == cls) {
            return pair.factory;
        }
        TypeFactoryPair entry = entries[1];
        if (entry.type == cls) {
            return entry.factory;
        }
        TypeFactoryPair pair1 = entries[2];
        if (pair1.type == cls) {
            return pair1.factory;
        }
        // The cases fall through on purpose, checking from the last index down to index 3. For
        // length 5 it checks index 4, then index 3, then reaches default and returns null; lengths
        // under 4 go straight to null.
        switch (entries.length) {
            case 8:
                TypeFactoryPair pair2 = entries[7];
                if (pair2.type == cls) {
                    return pair2.factory;
                }
            case 7:
                TypeFactoryPair pair3 = entries[6];
                if (pair3.type == cls) {
                    return pair3.factory;
                }
            case 6:
                TypeFactoryPair pair4 = entries[5];
                if (pair4.type == cls) {
                    return pair4.factory;
                }
            case 5:
                TypeFactoryPair pair5 = entries[4];
                if (pair5.type == cls) {
                    return pair5.factory;
                }
            case 4:
                TypeFactoryPair pair6 = entries[3];
                if (pair6.type == cls) {
                    return pair6.factory;
                }
            default:
                return null;
        }
    }
}
