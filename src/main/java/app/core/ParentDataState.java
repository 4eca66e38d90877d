/*
 * A parent data modifier that keeps a boolean in observable mutable state and passes itself to the
 * parent as its data.
 */
package app.core;

import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

public final class ParentDataState implements ParentDataModifier {
    public final MutableState2 state;

    public ParentDataState(boolean state) {
        this.state = ChangedFlags.mutableStateOf(Boolean.valueOf(state), NoViewModelStoreOwnerProvider.INSTANCE);
    }

    @Override // androidx.compose.ui.layout.ParentDataModifier
    public final Object modifyParentData(Density density, Object obj) {
        // Density and any incoming parent data are ignored; the parent receives this instance.
        return this;
    }
}
