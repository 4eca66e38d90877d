/*
 * CreationExtras with no entries: every key lookup returns null, shared through the EMPTY
 * instance.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyViewModelExtras extends CreationExtras {
    public static final EmptyViewModelExtras EMPTY = new EmptyViewModelExtras();

    @Override
    public final Object get(CreationExtras.Key key) {
        return null;
    }
}
