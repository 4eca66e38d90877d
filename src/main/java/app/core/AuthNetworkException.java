/*
 * Checked exception for a lookup that found no authorized user; it carries the introspection
 * response, and equality and hashing depend only on that response.
 */
package app.core;

import com.pelrerel.auth.sources.models.IntrospectionResponse;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNetworkException extends Exception {

    public final IntrospectionResponse response;

    public AuthNetworkException(IntrospectionResponse response) {
        // The response's text becomes the message of a wrapped cause, so it appears in stack
        // traces; a null response fails here with a NullPointerException.
        super("Authorized user could not be found", new Exception(response.toString()));
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AuthNetworkException)) {
            return false;
        }

        if (!Intrinsics.areEqual(response, ((AuthNetworkException) other).response)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return response.hashCode();
    }

    @Override
    public final String toString() {
        return "NoAuthUserException(response=" + response + ')';
    }
}
