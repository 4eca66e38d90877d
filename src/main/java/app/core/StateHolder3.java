/*
 * Holds a new StateEntry and an enabled flag that the constructor always sets to true.
 */
package app.core;

public final class StateHolder3 {
    public final boolean enabled;
    public final StateEntry state;

    public StateHolder3() {
        this.state = new StateEntry();
        this.enabled = true;
    }
}
