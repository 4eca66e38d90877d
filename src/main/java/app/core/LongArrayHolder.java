/*
 * Holds a shared zero-length long array, created once in the static initializer.
 */
package app.core;

public abstract class LongArrayHolder {

    public static final long[] EMPTY_LONGS;

    static{
        new LongPair(0);
        long[] longs = new long[0];
        EMPTY_LONGS = longs;
    }
}
