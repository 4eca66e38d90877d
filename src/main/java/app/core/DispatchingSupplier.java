/*
 * A single Supplier type that fixes one computation at construction and runs it on payload each
 * time get is called, with no caching between calls. Most cases build a message string or an
 * exception, or read a value out of payload. payload must be of the type the chosen case casts to,
 * or get throws ClassCastException.
 */
package app.core;

import com.networknt.schema.JsonSchema;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.ParameterContext;
import org.junit.jupiter.engine.config.JupiterConfiguration;
import org.junit.jupiter.engine.descriptor.Filterable;
import org.junit.platform.engine.TestDescriptor;

public final class DispatchingSupplier implements Supplier {
    public final int kind;
    public final Object payload;

    public DispatchingSupplier(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        // kind selects which deferred computation runs on payload
        switch (kind) {
            case 0: return JsonSchema.a((JsonSchema) payload);
            // The reference is read when get runs, so updates made after construction are seen.
            case 1: return ((AtomicReference) payload).get();
            case 2: return ((JupiterConfiguration) payload).getDefaultTestMethodOrderer();
            case 3: return ((LazyValueHolder) payload).source.produce();
            case 4: {
                TestDescriptor td = (TestDescriptor) payload;
                EngineLogger logger = DynamicDescendantFiltering.logger;
                if (td instanceof Filterable) {
                    ((Filterable) td).getDynamicDescendantFilter().getClass();
                    throw null;
                }
                // Descriptors that are not Filterable yield an empty set.
                return Collections.emptySet();
            }
            case 5: {
                Comparator comparator = MethodOrdering.comparator;
                // payload itself is returned unchanged.
                return payload;
            }
            case 6: {
                ExtensionContext context = (ExtensionContext) payload;
                EngineLogger logger = ExtensionContextCloser.logger;
                // Only the message text is built here, with context rendered through its toString.
                return "Caught exception while closing extension context: " + context;
            }
            case 7: {
                ParameterContext context = (ParameterContext) payload;
                LogChannel log = TempDirParameterResolver.log;
                // The exception is returned rather than thrown, leaving the caller to decide
                // whether to throw it.
                return new InvalidStateException("Parameter " + context.getParameter() + " must be annotated with @TempDir");
            }
            case 8: {
                org.junit.jupiter.engine.extension.b tempDir = (org.junit.jupiter.engine.extension.b) payload;
                EngineLogger logger = org.junit.jupiter.engine.extension.b.d;
                return "Skipping cleanup of temp dir " + tempDir.a + " due to cleanup mode configuration.";
            }
            // The collection's own toString supplies the contents, so a list [a, b] gives
            // "collection must contain exactly one element: [a, b]".
            case 9: return "collection must contain exactly one element: " + (Collection) payload;
            case 10: return "Runner must be an instance of Filterable: " + ((TestRunner) payload).getClass().getName();
            default:
                // Any kind outside 0 to 10 passes the boxed value to DefinitionFactories.consume
                // and yields null.
                DefinitionFactories.consume(((ValueBox) payload).value);
                return null;
        }
    }
}
