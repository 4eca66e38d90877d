/*
 * Adds no members; subclasses get all their behavior from BaseDelegate.
 */
package app.core;

public abstract class AbstractDelegateBase extends BaseDelegate {
}
