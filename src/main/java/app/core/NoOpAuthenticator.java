package app.core;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Request;

import okhttp3.Authenticator;

/**
 * {@link Authenticator} implementation that performs no authentication handling.
 *
 * <p>Behavior:
 * <ul>
 *   <li>Always returns {@code null} from {@link #authenticate}</li>
 *   <li>Effectively disables authentication retries</li>
 * </ul>
 *
 * @see Authenticator
 */
public final class NoOpAuthenticator implements Authenticator {
    /**
     * Declines to authenticate the response.
     *
     * <p>This method always returns {@code null}, indicating that no credentials will be supplied
     * and no retry should occur.
     *
     * @param route the route the response was received on
     * @param response the response that was received (must not be {@code null})
     * @return always {@code null}
     */
    @Override
    public Request authenticate(Route route,  Response response) {
        // The null check runs before returning, so a null response fails here even though no
        // authentication is attempted.
        Intrinsics.checkNotNullParameter(response, "response");
        return null;
    }
}
