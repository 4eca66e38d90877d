/*
 * Holds a zero default constant and a factory that returns a new ItemStore on each call.
 */
package app.core;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ItemStore(0);
    }

    public static final ItemStore newInstance() {
        return new ItemStore();
    }
}
