/*
 * Singleton ScopeHolderBase with no members of its own, reached through INSTANCE.
 */
package app.core;

public final class EmptyScopeHolder extends ScopeHolderBase {
    public static final EmptyScopeHolder INSTANCE;

    static {
        EmptyScopeHolder holder = new EmptyScopeHolder();
        INSTANCE = holder;
    }
}
