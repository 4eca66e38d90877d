package app.core;

import androidx.compose.ui.node.ParentDataModifierNode;

public abstract class ParentDataNode extends ModifierNodeBase implements ParentDataModifierNode {
}
