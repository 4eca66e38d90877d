/*
 * Holds one ValueNode in a final field of a PrimitiveTypes subclass.
 */
package app.core;

public final class ValueNodeWrapper extends PrimitiveTypes {
    public final ValueNode node;

    public ValueNodeWrapper(ValueNode node) {
        this.node = node;
    }
}
