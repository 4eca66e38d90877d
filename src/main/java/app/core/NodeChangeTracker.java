/*
 * Tracks nodes in two NodeSets: add records a node either in both sets or only in the second one,
 * skipping nodes already in the first. contains and isNotEmpty query the sets.
 */
package app.core;

import androidx.compose.ui.node.c;

public final class NodeChangeTracker {
    public final NodeSet firstSet = new NodeSet();
    public final NodeSet secondSet = new NodeSet();

    public final void add(c node, boolean addToBothSets) {
        NodeSet nodeSet = this.secondSet;
        NodeSet nodeSet2 = this.firstSet;
        if (addToBothSets) {
            nodeSet2.add(node);
            nodeSet.add(node);
        } else if (!nodeSet2.contains(node)) {
            nodeSet.add(node);
        }
    }

    public final boolean contains(c node, boolean firstSetOnly) {
        boolean contains = this.firstSet.contains(node);
        // With firstSetOnly false, membership in either set counts.
        if (!firstSetOnly) {
            contains = contains || this.secondSet.contains(node);
        }
        return contains;
    }

    public final boolean isNotEmpty() {
        // True as soon as either set holds a node.
        return (this.secondSet.nodes.isEmpty() && this.firstSet.nodes.isEmpty()) ? false : true;
    }
}
