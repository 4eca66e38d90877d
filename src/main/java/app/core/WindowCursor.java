/*
 * Mutable record of a target element with offset, length, count and index fields.
 */
package app.core;

public final class WindowCursor {
    public KeyedElementBase target;
    public int offset;
    public int length;
    public int count;
    public int index;
}
