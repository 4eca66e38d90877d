/*
 * Adapts a ContainsValidator to a Consumer. Each accepted object is cast to JsonTreeNode and
 * passed to one of two static ContainsValidator routines, and the index fixed at construction
 * picks which one.
 */
package app.core;

import com.networknt.schema.ContainsValidator;

import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int index;
    public final ContainsValidator validator;

    public ConsumerAdapter(ContainsValidator y, int x) {
        index = x;
        validator = y;
    }

    public final void accept(Object obj) {
        int index = this.index;
        ContainsValidator validator = this.validator;
        JsonTreeNode jsonNode = (JsonTreeNode) obj;
        // Index 0 routes to b, and every other index, negative ones included, routes to a. An
        // object that is not a JsonTreeNode fails at the cast above with ClassCastException.
        switch (index) {
            case 0:
                ContainsValidator.b(validator, jsonNode);
                return;
            default:
                ContainsValidator.a(validator, jsonNode);
                return;
        }
    }
}
