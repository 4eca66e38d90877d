/*
 * Final concrete subclass of AbstractHolder that declares no members of its own.
 */
package app.core;

public final class DefaultHolder extends AbstractHolder {
}
