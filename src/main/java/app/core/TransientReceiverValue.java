/*
 * Receiver value that passes type and parent to its base and prints as "{Transient} : " followed
 * by its type.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;

public final class TransientReceiverValue extends BaseReceiverValue {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientReceiverValue(ReceiverType type, ReceiverValue parent) {
        super(type, parent);
    }
}
