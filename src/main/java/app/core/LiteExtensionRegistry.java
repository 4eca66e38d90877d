/*
 * Supplies a lazily created process-wide extension registry. getInstance uses double-checked
 * locking on the volatile instance field: when a registry class is available it reflectively calls
 * its static getEmptyRegistry, and on any exception or null result it falls back to
 * EMPTY_REGISTRY; every instance's extensions map is empty.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class LiteExtensionRegistry {
    public static final LiteExtensionRegistry EMPTY_REGISTRY = new LiteExtensionRegistry();
    public static volatile LiteExtensionRegistry instance;
    public final Map extensions = Collections.emptyMap();

    public static LiteExtensionRegistry getInstance() {
        LiteExtensionRegistry extensionRegistry = instance;
        if (extensionRegistry == null) {
            synchronized (LiteExtensionRegistry.class) {
                // Re-read under the lock so a thread that lost the race returns the registry
                // another thread already published.
                extensionRegistry = instance;
                if (extensionRegistry == null) {
                    Class cls = ExtensionRegistryLoader.EXTENSION_REGISTRY_CLASS;
                    if (cls != null) {
                        try {
                            extensionRegistry = (LiteExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception ignored) {
                        }
                    }
                    if (extensionRegistry == null) {
                        extensionRegistry = EMPTY_REGISTRY;
                    }
                    instance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }
}
