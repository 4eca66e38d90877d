/*
 * Abstract base that builds its KeyedElementBase parent with a null argument.
 */
package app.core;

public abstract class AbstractKeyedElement extends KeyedElementBase {
    protected AbstractKeyedElement() {
        super(null);
    }
}
