/*
 * Reports the position of one text selection handle by asking layoutHandle with the isStartHandle
 * flag fixed at construction, so each instance serves one handle.
 */
package app.core;

import androidx.compose.foundation.text.selection.OffsetProvider;

public final class TextOffsetProvider implements OffsetProvider {
    public final ContinuationHolder layoutHandle;
    public final boolean isStartHandle;

    public TextOffsetProvider(ContinuationHolder continuationHolder, boolean z) {
        this.layoutHandle = continuationHolder;
        this.isStartHandle = z;
    }

    @Override // androidx.compose.foundation.text.selection.OffsetProvider
    public final long provide_F1C5BW0() {
        return this.layoutHandle.getHandlePosition(this.isStartHandle);
    }
}
