/*
 * Snapshot mutation policy that treats two values as the same only when they are one reference.
 * Equal but distinct objects therefore count as a change. One shared instance is provided.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ReferentialEqualityPolicy implements SnapshotMutationPolicy {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    @Override
    public final boolean equivalent(Object a, Object b) {
        return a == b;
    }

    @Override
    public final String toString() {
        return "ReferentialEqualityPolicy";
    }
}
