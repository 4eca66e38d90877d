/*
 * Saved-state provider that, when the registry asks for state, has the owner SavedStateHost write
 * itself into a Bundle.
 */
package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateDelegate implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateHost owner;
    public final int kind;

    public SavedStateDelegate(SavedStateHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int currentKind = this.kind;
        SavedStateHost host = this.owner;
        // Case 0 and every other kind call the same saveToBundle on the owner, so kind does not
        // change the returned Bundle.
        switch (currentKind) {
            case 0:
                return SavedStateHost.saveToBundle(host);
            default:
                return SavedStateHost.saveToBundle(host);
        }
    }
}
