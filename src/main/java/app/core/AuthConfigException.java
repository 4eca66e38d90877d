package app.core;

/**
 * Thrown by {@link EnvironmentHolder#createConfig()} when a configured auth property is missing or
 * malformed.
 */
public final class AuthConfigException extends RuntimeException {
    /**
     * Unchecked, so callers of createConfig need not declare it.
     */
    public AuthConfigException(String message) {
        super(message);
    }
}
