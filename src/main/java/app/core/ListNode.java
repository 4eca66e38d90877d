/*
 * A node for a concurrent doubly linked list whose links are read and swapped atomically through
 * field updaters. Subclasses decide when a node counts as removed; remove then splices the nearest
 * live neighbours together.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public final ListNode getNext() {
        Object next = NEXT_UPDATER.get(this);
        // A closed next link is reported as null, so callers treat a closed node like the last
        // node.
        if (next == ListSymbols.CLOSED) {
            return null;
        }
        return (ListNode) next;
    }

    public abstract boolean isRemoved();

    public ListNode(ListNode prev) {
        _prev$volatile = prev;
    }

    public final void unlinkPrev() {
        PREV_UPDATER.set(this, null);
    }

    // Links the nearest live neighbours of this node to each other, retrying while they change.
    public final void remove() {
        // A node with no successor, or a closed one, is left in place and nothing happens.
        if (getNext() != null) {
            while (true) {
                ListNode prevNode = (ListNode) PREV_UPDATER.get(this);
                while (prevNode != null && prevNode.isRemoved()) {
                    prevNode = (ListNode) PREV_UPDATER.get(prevNode);
                }
                ListNode nextNode = getNext();
                // Skips removed successors but stops at a node without successor even if it is
                // removed, so nextNode is never null.
                while (nextNode.isRemoved()) {
                    ListNode listNode = nextNode.getNext();
                    if (listNode == null) {
                        break;
                    }
                    nextNode = listNode;
                }
                while (true) {
                    // A null prev on the successor stays null, otherwise it is pointed at
                    // prevNode; a failed exchange rereads the field and retries.
                    Object obj = PREV_UPDATER.get(nextNode);
                    ListNode node = (ListNode) obj;
                    if (node != null) {
                        node = prevNode;
                    }
                    if (PREV_UPDATER.compareAndSet(nextNode, obj, node)) {
                        break;
                    }
                }
                if (prevNode != null) {
                    NEXT_UPDATER.set(prevNode, nextNode);
                }
                // If either chosen neighbour was removed meanwhile, the splice may point at a dead
                // node, so the whole search repeats.
                if (nextNode.isRemoved() && nextNode.getNext() != null || prevNode != null && prevNode.isRemoved()) {
                    continue;
                }
                return;
            }
        }
    }
}
