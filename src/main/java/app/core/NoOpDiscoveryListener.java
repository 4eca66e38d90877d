package app.core;

import org.junit.platform.engine.EngineDiscoveryListener;

/**
 * Discovery listener that keeps the default handling of every event.
 */
public final class NoOpDiscoveryListener implements EngineDiscoveryListener {



}
