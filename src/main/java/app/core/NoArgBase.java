/*
 * Abstract base whose only constructor passes null to HolderBase.
 */
package app.core;

public abstract class NoArgBase extends HolderBase {
    protected NoArgBase() {
        super(null);
    }
}
