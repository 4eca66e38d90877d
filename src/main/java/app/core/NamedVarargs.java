/*
 * Declares a NamedElement subtype whose constructor accepts a name and any number of NamedArgument
 * values.
 */
package app.core;

public final class NamedVarargs extends NamedElement {
    public NamedVarargs(String name, NamedArgument... arguments) {
    }
}
