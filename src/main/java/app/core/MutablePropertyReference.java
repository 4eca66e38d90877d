/*
 * Abstract base that joins Kotlin's PropertyReference to the KMutableProperty interface. It adds
 * no members and passes its receiver, owner, name, signature and flags straight to the superclass.
 */
package app.core;
import kotlin.jvm.internal.PropertyReference;

import kotlin.reflect.KMutableProperty;

public abstract class MutablePropertyReference extends PropertyReference implements KMutableProperty {
    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
