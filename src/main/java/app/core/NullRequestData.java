/*
 * Stateless singleton whose only behaviour is a fixed string form.
 */
package app.core;

public final class NullRequestData {
    /**
     * Callers share this one instance, and equality falls back to identity.
     */
    public static final NullRequestData instance = new NullRequestData();

    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
