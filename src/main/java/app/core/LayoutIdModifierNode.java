/*
 * Compose modifier node that holds a mutable layout id. The parent layout reads the id through
 * LayoutIdParentData.
 */
package app.core;
import androidx.compose.ui.Modifier.Node;

import androidx.compose.ui.layout.LayoutIdParentData;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class LayoutIdModifierNode extends Node implements ParentDataModifierNode, LayoutIdParentData {
    public Object layoutId;

    @Override
    public final Object getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        // Ignores the incoming parent data and returns this node, so the layout id replaces any
        // earlier parent data.
        return this;
    }
}
