/*
 * Names four visibility states, two in progress (HIDING, SHOWING) and two settled (HIDDEN, SHOWN),
 * declared in this order.
 */
package app.core;

public enum VisibilityState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
