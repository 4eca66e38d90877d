/*
 * A state event carrying the required AppState of the user.
 */
package app.core;

public final class UserState extends StateEvent {
    public final AppState user;

    public UserState(AppState user) {
        RuntimeChecks.requireNotNullArgument(user, "user");
        this.user = user;
    }
}
