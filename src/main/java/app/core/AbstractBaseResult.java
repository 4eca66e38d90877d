/*
 * Abstract subtype of BaseResult that adds no fields or methods of its own.
 */
package app.core;

public abstract class AbstractBaseResult extends BaseResult {
}
