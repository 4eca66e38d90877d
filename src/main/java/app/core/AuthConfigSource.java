package app.core;

/**
 * Gives the auth configuration; {@link EnvironmentHolder} builds it from the app's properties.
 */
public interface AuthConfigSource {
    /**
     * Token renewal calls this each time for the scope; the header provider reads the user agent
     * once.
     */
    AuthConfig createConfig();
}
