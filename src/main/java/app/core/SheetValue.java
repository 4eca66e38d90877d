/*
 * Lists the states a sheet can be in: hidden, expanded or half expanded.
 */
package app.core;

public enum SheetValue {
    Hidden,
    Expanded,
    HalfExpanded
}
