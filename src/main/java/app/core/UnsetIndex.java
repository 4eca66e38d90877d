/*
 * An IndexedException subtype that carries an int index, with a shared MINUS_ONE instance built
 * from -1 at class initialization.
 */
package app.core;

public final class UnsetIndex extends IndexedException {
    public static final UnsetIndex MINUS_ONE;

    static {
        UnsetIndex instance = new UnsetIndex(-1);
        MINUS_ONE = instance;
    }

    public UnsetIndex(int i) {
        super(i);
    }
}
