package app.core;

import org.junit.platform.engine.DiscoverySelector;

/**
 * Base class for discovery selectors that identify resources to be discovered.
 * This abstract class implements the DiscoverySelector interface and serves as a foundation
 * for more specific selector implementations.
 */
public abstract class SelectorBase implements DiscoverySelector {
    /**
     * Constructs a new SelectorBase instance.
     */
    public SelectorBase(){
        // Adds no state; subclasses define what is selected.
        super();
    }
}
