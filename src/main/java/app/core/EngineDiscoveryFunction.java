/*
 * A Function whose behavior is chosen by kind and which works on one selector and its owning
 * discovery resolution. Kind 0 applies a SelectorResolver to the selector, using a context taken
 * from the resolution for that selector. Any other kind takes a finished SelectorResolution, files
 * it in the resolution under the selector and hands each selector it holds back to the resolution.
 * Both steps read and change the shared resolution object.
 */
package app.core;

import java.util.function.Function;

import org.junit.platform.engine.DiscoverySelector;
import org.junit.platform.engine.support.discovery.SelectorResolver;

public final class EngineDiscoveryFunction implements Function {
    /**
     * 0 selects the resolve step in apply; any other value selects the record step.
     */
    public final int kind;
    public final org.junit.platform.engine.support.discovery.EngineDiscoveryRequestResolution context;
    public final DiscoverySelector selector;

    public EngineDiscoveryFunction(org.junit.platform.engine.support.discovery.EngineDiscoveryRequestResolution resolution, DiscoverySelector discoverySelector, int i) {
        this.kind = i;
        this.context = resolution;
        this.selector = discoverySelector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SelectorResolver selectorResolver = (SelectorResolver) obj;
                org.junit.platform.engine.support.discovery.EngineDiscoveryRequestResolution resolution = this.context;
                // A context stored for this selector is preferred; otherwise the resolution's
                // fallback value from getOrDefault is used.
                SelectorResolver.Context context = (SelectorResolver.Context) resolution.i.getOrDefault(this.selector, resolution.b);
                DiscoverySelector discoverySelector = this.selector;
                // Overloads are chosen at compile time, so each cast is needed to reach the
                // type-specific resolve; a selector matching none of the four types goes to the
                // DiscoverySelector overload.
                if (discoverySelector instanceof ClassSelector) {
                    return selectorResolver.resolve((ClassSelector) discoverySelector, context);
                }
                if (discoverySelector instanceof NestedClassSelector) {
                    return selectorResolver.resolve((NestedClassSelector) discoverySelector, context);
                }
                if (discoverySelector instanceof MethodSelector) {
                    return selectorResolver.resolve((MethodSelector) discoverySelector, context);
                }
                if (discoverySelector instanceof NestedMethodSelector) {
                    return selectorResolver.resolve((NestedMethodSelector) discoverySelector, context);
                }
                return selectorResolver.resolve(discoverySelector, context);
            default:
                SelectorResolution selectorResolution = (SelectorResolution) obj;
                org.junit.platform.engine.support.discovery.EngineDiscoveryRequestResolution ownerResolution = this.context;
                // Removes the selector's entry before storing the result under it, then passes
                // each selector in the result to a consumer built on the same resolution; the
                // result itself is returned unchanged.
                ownerResolution.i.remove(this.selector);
                ownerResolution.f.put(this.selector, selectorResolution);
                selectorResolution.selectors.forEach(new SelectorConsumer(ownerResolution, 1));
                return selectorResolution;
        }
    }
}
