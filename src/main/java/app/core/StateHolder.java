/*
 * Mutable flags and a counter, all starting false or zero.
 */
package app.core;

public final class StateHolder {
    public boolean isEnabled = false;
    public boolean isActive = false;
    public int count = 0;
    public boolean isVisible = false;
}
