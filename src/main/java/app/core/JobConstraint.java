/*
 * Names three device conditions: unmetered network, idle device and charging.
 */
package app.core;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
