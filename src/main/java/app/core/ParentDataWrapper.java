/*
 * Modifier that discards the incoming parent data and returns itself, so the measure policy it
 * carries becomes the parent data.
 */
package app.core;

import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

/**
 * Parent data modifier that supplies itself as the parent data.
 */
public final class ParentDataWrapper implements ParentDataModifier {
    public final TextRangeScopeMeasurePolicy measurePolicy;

    public ParentDataWrapper(TextRangeLayoutPolicy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        // The earlier parentData is replaced rather than merged, and density is not used.
        return this;
    }
}
