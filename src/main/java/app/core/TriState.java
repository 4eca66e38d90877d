/*
 * Lists three states: ENABLED, DISABLED and INHERITED, with no further behavior.
 */
package app.core;

public enum TriState {
    ENABLED,
    DISABLED,
    INHERITED;
}
