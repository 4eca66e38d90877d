/*
 * Tree of nested groups whose children are either child groups or leaf keys. containsEntry
 * searches the whole subtree. innermostOpen follows the last open child down to the deepest open
 * group. removeEntry deletes a key everywhere below and prunes groups left empty. The children
 * list stays null until assigned, and each method treats null as having no children.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class GroupNode {
    public final String name;
    public final int type;
    /** children list: GroupNode for groups, GroupKey for leaf items */
    public ArrayList children;
    public boolean closed;
    public int count;
    public final int position;

    public GroupNode(String name, int type, int position) {
        this.name = name;
        this.type = type;
        this.position = position;
    }

    public final boolean containsEntry(GroupKey key) {
        List<Object> children1 = this.children;
        if (children1 != null) {
        Object next;
        int size = children1.size();
        int i = 0;
        // Depth-first search: the key matches either directly in this list or inside any nested
        // group, at any depth.
        while (i < size) {
            next = children1.get(i);
            if (Intrinsics.areEqual(next, key) || (next instanceof GroupNode && ((GroupNode) next).containsEntry(key))) {
                return true;
            }
            i++;
        }
        }
        return false;
    }

    public final GroupNode innermostOpen() {
        ArrayList children2 = this.children;
        Object next = null;
        if (children2 != null) {
        int i = children2.size() - 1;
        while (i >= 0) {
            Object candidate = children2.get(i);
            // Only the last child group that is not closed is followed. Groups before it, closed
            // groups, and any open groups nested inside closed ones are not considered.
            if (!(candidate instanceof GroupNode && !((GroupNode) candidate).closed)) {
                i--;
                continue;
            }
            next = candidate;
            break;
        }
        }
        GroupNode openChild = next instanceof GroupNode ? ((GroupNode) next) : null;
        if (openChild != null) {
        // Example: a root whose children are A (closed) and B (open, containing an open C) yields
        // C. If B had no open child it would yield B, and a root with no open child yields itself.
        GroupNode nested = openChild.innermostOpen();
        if (nested != null) {
        return nested;
        }
        }
        return this;
    }

    public final boolean removeEntry(GroupKey key) {
        ArrayList children2 = this.children;
        if (children2 != null) {
            // Walk backwards, removing the matching entry and child groups that became empty
            int i = children2.size() - 1;
            // Walking from the end keeps removals from shifting the indexes still to be visited,
            // and every entry equal to the key is removed, not only the first.
            while (i >= 0) {
                Object child = children2.get(i);
                if (child instanceof GroupKey) {
                    if (Intrinsics.areEqual(child, key)) {
                        children2.remove(i);
                    }
                }
                else if (child instanceof GroupNode) {
                    boolean childNonEmpty = ((GroupNode) child).removeEntry(key);
                    if (!childNonEmpty) {
                        children2.remove(i);
                    }
                }
                i = i - 1;
            }

            // An empty group drops its list and reports itself as empty
            if (children2.isEmpty()) {
                children = null;
                return false;
            }
        }

        // A node whose children list was already null also returns true, so its parent keeps it.
        return true;
    }
}
