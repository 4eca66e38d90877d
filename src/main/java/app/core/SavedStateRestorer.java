/*
 * Restores the owner's p0 state: it calls p0.a(), then a helper on the owner, then feeds p0.b the
 * "registryState" bundle taken from the owner's z.
 */
package app.core;

import android.os.Bundle;

import app.core.dm2;

public final class SavedStateRestorer extends StateRestorer {
    public final dm2 owner;

    public SavedStateRestorer(dm2 owner) {
        this.owner = owner;
    }

    @Override
    public final void restoreState() {
        dm2 fragment = this.owner;
        fragment.p0.a();
        ComposerHelpers.l(fragment);
        Bundle bundle = fragment.z;
        // If z is null, null is passed to b instead of failing.
        fragment.p0.b(bundle != null ? bundle.getBundle("registryState") : null);
    }
}
