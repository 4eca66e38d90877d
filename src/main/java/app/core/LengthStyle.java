/*
 * Three constants, Short, Long and Indefinite, with no fields or behaviour.
 */
package app.core;

public enum LengthStyle {
    Short,
    Long,
    Indefinite;

    private LengthStyle() {
    }

}
