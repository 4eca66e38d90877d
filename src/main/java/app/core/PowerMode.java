/*
 * Lists two power modes: a low-power setting and a high-speed setting.
 */
package app.core;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
