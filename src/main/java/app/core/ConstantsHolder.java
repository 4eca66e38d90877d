/*
 * Exposes one shared DefaultConstants, created when the class is initialized.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final DefaultConstants defaultInstance = new DefaultConstants();
}
