/*
 * Mutable holder for three untyped values, all null until assigned.
 */
package app.core;

public final class TripleHolder {
    public Object first;
    public Object second;
    public Object third;
}
