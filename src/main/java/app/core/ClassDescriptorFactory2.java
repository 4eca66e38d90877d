/*
 * Memoizes class descriptor lookups keyed by class id plus type-parameter data, via the storage
 * manager's memoized function, which allows null values. Results come from an IndexedFunction
 * built with this factory. The static ids set holds one top-level class id.
 */
package app.core;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;

public final class ClassDescriptorFactory2 {
    public final DeserializationComponents components;
    public final MemoizedFunctionToNullable classes;
    public static final Set ids;

    public ClassDescriptorFactory2(DeserializationComponents components) {
        Intrinsics.checkNotNullParameter(components, "components");
        this.components = components;
        IndexedFunction factory = new IndexedFunction(28, this);
        this.classes = components.storageManager.createMemoizedFunctionWithNullableValues(factory);
    }

    public final ClassDescriptor getClassDescriptor(ClassIdentifier classId, ClassDataSource typeParametersCount) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        // A null classId fails the intrinsic check; other keys go through the memoized function,
        // which may return null.
        return (ClassDescriptor)this.classes.invoke(new ClassKey(classId, typeParametersCount));
    }

    static {
        ids = ModifierComposer.setOf(ClassIdentifier.topLevel(BuiltInNames.EXCLUDED.toSafe()));
    }
}
