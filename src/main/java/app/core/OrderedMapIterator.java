/*
 * Shared fail-fast iterator for two map kinds: OrderedTreeMap is kind 0 and OrderedHashTreeMap is
 * kind 1. Entries form a linked list that runs from the map's header sentinel back to it:
 * iteration starts at header.next and stops on reaching the header again. Each step compares the
 * map's modCount with a snapshot taken at construction. remove() deletes the last returned node
 * through the map and then refreshes the snapshot. Each node helper casts the map to one type, so
 * it must match the constructor that was used.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class OrderedMapIterator implements Iterator {
    /**
     * Set by the constructor and used by hasNext and remove to choose their casts.
     */
    public final int kind;
    public final AbstractMap map;
    /**
     * The entry to hand out next; once iteration is exhausted it equals the map's header.
     */
    public Map.Entry nextEntry;
    /**
     * Null before the first step and right after remove, so a second remove in a row throws
     * IllegalStateException.
     */
    public Map.Entry lastReturned;
    /**
     * Snapshot of the map's modCount; a mismatch at the next step means the map was changed other
     * than through this iterator.
     */
    public int expectedModCount;

    /**
     * Builds a kind 0 iterator that starts at the node after the tree map's header.
     */
    public OrderedMapIterator(OrderedTreeMap treeMap) {
        this.kind = 0;
        this.map = treeMap;
        this.nextEntry = treeMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = treeMap.modCount;
    }

    /**
     * Returns the pending node and advances. The end check comes before the modCount check, so an
     * exhausted iterator throws NoSuchElementException even if the map has also changed.
     */
    public final OrderedHashTreeNode nextHashTreeNode() {
        OrderedHashTreeNode node = (OrderedHashTreeNode) this.nextEntry;
        OrderedHashTreeMap hashTreeMap = (OrderedHashTreeMap) this.map;
        if (node == hashTreeMap.header) {
            throw new NoSuchElementException();
        } else if (hashTreeMap.modCount == this.expectedModCount) {
            this.nextEntry = node.next;
            this.lastReturned = node;
            return node;
        } else {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Same steps as the hash-tree helper, for an OrderedTreeMap.
     */
    public final OrderedTreeNode nextTreeNode() {
        OrderedTreeNode node = (OrderedTreeNode) this.nextEntry;
        OrderedTreeMap treeMap = (OrderedTreeMap) this.map;
        if (node == treeMap.header) {
            throw new NoSuchElementException();
        } else if (treeMap.modCount == this.expectedModCount) {
            this.nextEntry = node.next;
            this.lastReturned = node;
            return node;
        } else {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Compares only against the header and does not check modCount, so it can answer true after an
     * outside change; the next step then throws.
     */
    @Override
    public final boolean hasNext() {
        AbstractMap abstractMap = this.map;
        switch (this.kind) {
            case 0:
                if (((OrderedTreeNode) this.nextEntry) != ((OrderedTreeMap) abstractMap).header) {
                    return true;
                }
                return false;
            default:
                if (((OrderedHashTreeNode) this.nextEntry) != ((OrderedHashTreeMap) abstractMap).header) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void remove() {
        AbstractMap abstractMap = this.map;
        switch (this.kind) {
            case 0:
                OrderedTreeNode treeNode = (OrderedTreeNode) this.lastReturned;
                if (treeNode != null) {
                    OrderedTreeMap treeMap = (OrderedTreeMap) abstractMap;
                    // The snapshot is re-read after removeInternal, so a modCount change made by
                    // this removal does not fail the next step.
                    treeMap.removeInternal(treeNode, true);
                    this.lastReturned = null;
                    this.expectedModCount = treeMap.modCount;
                    return;
                }
                throw new IllegalStateException();
            default:
                OrderedHashTreeNode hashTreeNode = (OrderedHashTreeNode) this.lastReturned;
                if (hashTreeNode != null) {
                    OrderedHashTreeMap hashTreeMap = (OrderedHashTreeMap) abstractMap;
                    hashTreeMap.removeInternal(hashTreeNode, true);
                    this.lastReturned = null;
                    this.expectedModCount = hashTreeMap.modCount;
                    return;
                }
                throw new IllegalStateException();
        }
    }

    /**
     * Builds a kind 1 iterator that starts at the node after the hash-tree map's header.
     */
    public OrderedMapIterator(OrderedHashTreeMap hashTreeMap) {
        this.kind = 1;
        this.map = hashTreeMap;
        this.nextEntry = hashTreeMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = hashTreeMap.modCount;
    }
}
