/*
 * Declares an abstract subtype of BaseValueType that adds no members.
 */
package app.core;

public abstract class BaseConfig extends BaseValueType {
}
