/*
 * Holds zero and a constraints long computed once, at class initialisation, by
 * AuthLogHelper.createConstraints(0, 0, 15).
 */
package app.core;

public abstract class ConstraintsDefaults {
    public static final int zeroValue = 0;
    public static final long defaultConstraints;

    static {
        defaultConstraints = AuthLogHelper.createConstraints(0, 0, 15);
    }
}
