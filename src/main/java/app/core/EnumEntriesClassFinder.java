/*
 * Stateless singleton StdlibClassFinder that looks up the enum-entries class by
 * StandardClassIds.ENUM_ENTRIES_CLASS_ID in the given module through ChangedFlags.findClass. A
 * null module fails the intrinsic check first.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder;

public final class EnumEntriesClassFinder implements StdlibClassFinder {
    public static final EnumEntriesClassFinder INSTANCE;

    @Override
    public ClassDescriptor findEnumEntriesClass(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "moduleDescriptor");
        BasePackageName basePackage = StandardClassIds.BASE;
        return ChangedFlags.findClass(moduleDescriptor, StandardClassIds.ENUM_ENTRIES_CLASS_ID);
    }

    static {
        EnumEntriesClassFinder finder = new EnumEntriesClassFinder();
        INSTANCE = finder;
    }
}
