/*
 * Mutable box for a Float that stays null until a value is assigned.
 */
package app.core;

public final class FloatHolder {
    public Float value;
}
