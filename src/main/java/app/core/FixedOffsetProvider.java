/*
 * Supplies a fixed offset: the long given to the constructor is stored and returned by every
 * provide_F1C5BW0 call.
 */
package app.core;

import androidx.compose.foundation.text.selection.OffsetProvider;

public final class FixedOffsetProvider implements OffsetProvider {
    public final long offset;

    public FixedOffsetProvider(long offset) {
        this.offset = offset;
    }

    @Override // androidx.compose.foundation.text.selection.OffsetProvider
    public final long provide_F1C5BW0() {
        return this.offset;
    }
}
