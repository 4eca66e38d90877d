/*
 * Two-valued enum: Min has ordinal 0 and Max has ordinal 1.
 */
package app.core;

public enum MinMaxKind {
    Min,
    Max
}
