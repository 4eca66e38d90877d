/*
 * A no-argument factory bound to a PropertyBase. Kind 0 builds a new ChildNode over the owner; any
 * other kind asks the owner to resolve its own value, passing two null arguments.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import app.core.lm3;

public final class FactoryLambda2 extends lm3 implements Function0 {
    public final int kind;
    public final PropertyBase owner;

    @Override
    public final Object invoke() {
        PropertyBase node = this.owner;
        switch (this.kind) {
            case 0:
                return new ChildNode(node);
            default:
                return node.resolve(node.value(), null, null);
        }
    }

    public FactoryLambda2(PropertyBase headElement, int i) {
        super(0);
        this.kind = i;
        this.owner = headElement;
    }
}
