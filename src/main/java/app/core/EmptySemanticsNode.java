/*
 * A modifier node that takes part in semantics but adds no properties, because applySemantics
 * leaves the receiver unchanged.
 */
package app.core;
import androidx.compose.ui.Modifier.Node;

import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class EmptySemanticsNode extends Node implements SemanticsModifierNode {

    @Override // androidx.compose.ui.node.SemanticsModifierNode
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
    }
}
