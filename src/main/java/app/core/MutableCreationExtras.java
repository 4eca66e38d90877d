/*
 * Creation extras whose map starts as a copy of another extras' entries; the int constructor
 * starts from the empty extras, and get returns null for an absent key.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras$Key;

public final class MutableCreationExtras extends BaseCreationExtras {
    public MutableCreationExtras(int ignored) {
        this(EmptyViewModelExtras.EMPTY);
    }

    public MutableCreationExtras(BaseCreationExtras initialExtras) {
        super();
        Preconditions.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

    @Override
    public final Object get(CreationExtras$Key key) {
        return this.map.get(key);
    }
}
