/*
 * Base for Compose modifier nodes that supply parent data to layout.
 */
package app.core;
import androidx.compose.ui.Modifier.Node;

import androidx.compose.ui.node.ParentDataModifierNode;

public abstract class ParentDataNode extends Node implements ParentDataModifierNode {
}
