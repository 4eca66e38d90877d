/*
 * Shared runtime instance of the Retrofit SkipCallbackExecutor annotation, usable wherever an
 * annotation value is expected.
 */
package app.core;

import retrofit2.SkipCallbackExecutor;

public final class SkipCallbackAnnotation implements SkipCallbackExecutor {
    public static final SkipCallbackAnnotation instance = new SkipCallbackAnnotation();

    @Override
    public final Class annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // The annotation has no members, so any SkipCallbackExecutor counts as equal. A hashCode
        // of 0 matches the annotation rule for a type with no members.
        return obj instanceof SkipCallbackExecutor;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("@").append(SkipCallbackExecutor.class.getName()).append("()").toString();
    }
}
