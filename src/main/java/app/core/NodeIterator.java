/*
 * Read-only forward iterator over a singly linked chain of ListNodes that yields each node's value
 * cast to NodeValue; iteration ends at a null link, and remove is unsupported.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NodeIterator implements Iterator {
    /**
     * Null means exhausted; it stays null unless set, which gives an empty iteration.
     */
    public ListNode nextNode;

    @Override
    public final boolean hasNext() {
        if (this.nextNode != null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        ListNode node = this.nextNode;
        if (node != null) {
            NodeValue value = (NodeValue) node.value;
            this.nextNode = (ListNode) node.next;
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
