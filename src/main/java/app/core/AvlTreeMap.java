/*
 * Maps keys to values with a power-of-two array of buckets, where each bucket is a small AVL tree
 * ordered by the comparator, and all nodes are also chained into a ring through a sentinel header.
 * findOrInsert is the single path for both lookup and insertion: it spreads the key hash, picks a
 * bucket, descends that tree and, when asked, links a new node, rebalances upward and doubles the
 * table once size passes the threshold. removeNode unlinks a node from the ring, splices it out of
 * its tree and rebalances. Rotations and removals hand bucket-root changes back to the table
 * through replaceInParent. Null keys are rejected by put and reported as absent by get,
 * containsKey and remove.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;

public final class AvlTreeMap extends AbstractMap implements Serializable {

    /**
     * findOrInsert compares the map's comparator with this instance by identity; when they match,
     * keys are compared through their own compareTo instead of through this object.
     */
    public static final MultiComparator NATURAL_ORDER = new MultiComparator(11);
    public MapView entrySetView;
    public MapView keySetView;
    /**
     * Length stays a power of two (16, then doubled) because bucket indices are taken as hash &
     * (length - 1); each slot holds a tree root or null.
     */
    public AvlNode[] table;
    public int size;
    /**
     * Bumped on insertion of a new key, on removal and on clear, but not when put only replaces
     * the value of an existing key, which returns before reaching the increment.
     */
    public int modCount;
    /**
     * Sentinel of the ring of all nodes; in an empty map header.next and header.prev point at the
     * header itself, which is the state clear restores.
     */
    public final AvlNode header;
    public final Comparator comparator;
    /**
     * Resize trigger, kept at three quarters of the table length: 12 for 16 buckets, 24 for 32.
     */
    public int threshold;

    public AvlTreeMap() {
        size = 0;
        modCount = 0;
        comparator = NATURAL_ORDER;
        header = new AvlNode();
        table = new AvlNode[16];
        threshold = 12;
    }

    /**
     * Returns the node whose key compares equal, else null when insert is false, else a newly
     * linked node. A key is only searched for in the bucket of its own hash, so keys that compare
     * equal must also have equal hash codes to be found.
     */
    public final AvlNode findOrInsert(Object key, boolean insert) {
        AvlNode[] tab = table;
        int hash;
        {
            // spread the hash bits before picking a bucket
            int h = key.hashCode();
            // The shifts fold higher bits into the low bits that the mask below keeps, so hash
            // codes that differ only in their high bits do not all land in one bucket.
            h ^= (h >>> 20) ^ (h >>> 12);
            hash = h ^ (h >>> 7) ^ (h >>> 4);
        }
        int index = hash & (tab.length - 1);
        AvlNode root = tab[index];
        AvlNode node = root;
        int comparison = 0;
        Comparator cmp = comparator;
        if (node != null) {
            // For a key that is not Comparable under natural order this cast throws
            // ClassCastException; get, containsKey and remove catch it and report a miss.
            Comparable comparableKey = cmp == NATURAL_ORDER ? (Comparable) key : null;
            do {
                Object nodeKey = node.key;
                comparison = comparableKey != null
                    ? comparableKey.compareTo(nodeKey)
                    : cmp.compare(key, nodeKey);
                if (comparison == 0) {
                    return node;
                }
                // When the loop breaks, node is the last visited node and comparison holds the
                // sign of the last comparison, which the insertion below uses to attach the new
                // child on that side.
                AvlNode child = comparison < 0 ? node.left : node.right;
                if (child == null) {
                    break;
                }
                node = child;
            } while (true);
        }
        if (!insert) {
            return null;
        }
        AvlNode header = this.header;
        AvlNode inserted;
        if (node == null) {
            // In an empty bucket no compareTo has run, so the Comparable check is made explicitly
            // to keep non-comparable keys out under natural order.
            if (cmp == NATURAL_ORDER && !(key instanceof Comparable)) {
                throw new ClassCastException(key.getClass().getName() + " is not Comparable");
            }
            // Each new node is handed the header and the header's current predecessor, the ring
            // that clear later walks.
            inserted = new AvlNode(null, key, hash, header, header.prev);
            tab[index] = inserted;
        } else {
            inserted = new AvlNode(node, key, hash, header, header.prev);
            if (comparison < 0) {
                node.left = inserted;
            } else {
                node.right = inserted;
            }
            // Heights are repaired from the new node's parent upward; an insert stops after the
            // first rotation or at the first node that ends balanced.
            rebalance(node, true);
        }
        // size is compared before its increment, so with threshold 12 the table doubles on the
        // fourteenth new key, when the old size is 13.
        if (size++ > threshold) {
            // double the table and split every bucket tree into a low and a high tree
            AvlNode[] oldTab = table;
            int oldCapacity = oldTab.length;
            AvlNode[] newTab = new AvlNode[oldCapacity * 2];
            TreeBuilder loBuilder = new TreeBuilder();
            TreeBuilder hiBuilder = new TreeBuilder();
            for (int i = 0; i < oldCapacity; i++) {
                AvlNode head = oldTab[i];
                if (head != null) {
                    // first in-order walk counts the nodes of each half; parent links serve as the stack
                    AvlNode n = head;
                    AvlNode parent = null;
                    while (n != null) {
                        n.parent = parent;
                        parent = n;
                        n = n.left;
                    }
                    int loCount = 0;
                    int hiCount = 0;
                    while (parent != null) {
                        AvlNode current = parent;
                        parent = current.parent;
                        current.parent = null;
                        n = current.right;
                        while (n != null) {
                            n.parent = parent;
                            parent = n;
                            n = n.left;
                        }
                        // With oldCapacity 16, hash 37 has bit 16 clear and stays at index 5,
                        // while hash 21 has it set and moves from index 5 to 21, that is i +
                        // oldCapacity.
                        if ((current.hash & oldCapacity) == 0) {
                            loCount += 1;
                        } else {
                            hiCount += 1;
                        }
                    }
                    // Number of positions a perfect tree of the next size 2^k - 1 would leave
                    // empty: for 5 nodes highestOneBit gives 4, so 8 - 1 - 5 = 2.
                    loBuilder.slack = Integer.highestOneBit(loCount) * 2 - 1 - loCount;
                    loBuilder.count = 0;
                    loBuilder.size = 0;
                    loBuilder.root = null;
                    hiBuilder.slack = Integer.highestOneBit(hiCount) * 2 - 1 - hiCount;
                    hiBuilder.count = 0;
                    hiBuilder.size = 0;
                    hiBuilder.root = null;
                    // second in-order walk hands each node to the builder of its half
                    n = head;
                    parent = null;
                    while (n != null) {
                        n.parent = parent;
                        parent = n;
                        n = n.left;
                    }
                    while (parent != null) {
                        AvlNode current = parent;
                        parent = current.parent;
                        current.parent = null;
                        n = current.right;
                        while (n != null) {
                            n.parent = parent;
                            parent = n;
                            n = n.left;
                        }
                        if ((current.hash & oldCapacity) == 0) {
                            loBuilder.add(current);
                        } else {
                            hiBuilder.add(current);
                        }
                    }
                    AvlNode loHead = null;
                    if (loCount > 0) {
                        loHead = (AvlNode) loBuilder.root;
                        // A built root that still has a parent means the new tree is not linked as
                        // a standalone bucket, so the resize stops with an exception.
                        if (loHead.parent != null) {
                            throw new IllegalStateException();
                        }
                    }
                    newTab[i] = loHead;
                    AvlNode hiHead = null;
                    if (hiCount > 0) {
                        hiHead = (AvlNode) hiBuilder.root;
                        if (hiHead.parent != null) {
                            throw new IllegalStateException();
                        }
                    }
                    newTab[i + oldCapacity] = hiHead;
                }
            }
            table = newTab;
            // Three quarters of the new length: 32 gives 8 + 16 = 24.
            threshold = newTab.length / 4 + newTab.length / 2;
        }
        modCount++;
        return inserted;
    }

    /**
     * Walks up from node through parent links, recomputing heights and rotating where the two
     * subtree heights differ by 2; a missing child counts as height 0. An insert can stop after
     * one rotation or at a node that ends balanced, since heights above no longer change; a
     * removal stops at a node left leaning by one, whose height did not drop.
     */
    public final void rebalance(AvlNode node, boolean isInsert) {
        for (AvlNode current = node; current != null; current = current.parent) {
            AvlNode left = current.left;
            AvlNode right = current.right;
            int leftH = left != null ? left.height : 0;
            int rightH = right != null ? right.height : 0;
            int balance = leftH - rightH;
            if (balance == -2) {
                AvlNode rightLeft = right.left;
                AvlNode rightRight = right.right;
                int rightRightH = rightRight != null ? rightRight.height : 0;
                int rightLeftH = rightLeft != null ? rightLeft.height : 0;
                int rightBalance = rightLeftH - rightRightH;
                // A right child leaning right, or on removal an evenly balanced one, needs only a
                // left rotation; otherwise it leans left and is first rotated right. Example: left
                // height 1 and right height 3 give -2, and right's children of heights 1 and 2
                // give -1, so a single rotation.
                if (rightBalance == -1 || (rightBalance == 0 && !isInsert)) {
                    rotateLeft(current);
                } else {
                    rotateRight(right);
                    rotateLeft(current);
                }
                if (isInsert) {
                    break;
                }
            } else if (balance == 2) {
                AvlNode leftLeft = left.left;
                AvlNode leftRight = left.right;
                int leftRightH = leftRight != null ? leftRight.height : 0;
                int leftLeftH = leftLeft != null ? leftLeft.height : 0;
                int leftBalance = leftLeftH - leftRightH;
                // Mirror of the case above, for a left subtree two taller than the right.
                if (leftBalance == 1 || (leftBalance == 0 && !isInsert)) {
                    rotateRight(current);
                } else {
                    rotateLeft(left);
                    rotateRight(current);
                }
                if (isInsert) {
                    break;
                }
            } else if (balance == 0) {
                current.height = Math.max(leftH, rightH) + 1;
                if (isInsert) {
                    break;
                }
            } else {
                current.height = Math.max(leftH, rightH) + 1;
                if (!isInsert) {
                    break;
                }
            }
        }
    }

    @Override
    public final void clear() {
        Arrays.fill(table, null);
        size = 0;
        modCount++;
        AvlNode h = header;
        // Walks the ring from header.next back to the header, nulling each node's links, then
        // closes the header on itself to mark the ring empty.
        for (AvlNode n = h.next; n != h; ) {
            AvlNode next = n.next;
            n.prev = null;
            n.next = null;
            n = next;
        }
        h.prev = h;
        h.next = h;
    }

    @Override
    public final boolean containsKey(Object key) {
        AvlNode node = null;
        // Null keys and keys the comparator cannot handle both count as absent.
        if (key != null) {
            try {
                node = findOrInsert(key, false);
            } catch (ClassCastException ignored) {
            }
        }
        return node != null;
    }

    /**
     * Removes node from its bucket tree and, when updateGlobal is true, from the ring as well;
     * size drops and modCount rises once per removed entry.
     */
    public final void removeNode(AvlNode node, boolean updateGlobal) {
        if (updateGlobal) {
            AvlNode nodePrev = node.prev;
            nodePrev.next = node.next;
            node.next.prev = nodePrev;
            node.prev = null;
            node.next = null;
        }
        AvlNode left = node.left;
        AvlNode right = node.right;
        AvlNode originalParent = node.parent;
        // With two children the node is swapped for its in-order neighbour, taken from the taller
        // subtree, so the structural removal happens at a node with at most one child.
        if (left != null && right != null) {
            // replace with the in-order neighbour from the taller subtree
            AvlNode replacement;
            if (left.height > right.height) {
                replacement = left;
                while (replacement.right != null) {
                    replacement = replacement.right;
                }
            } else {
                replacement = right;
                while (replacement.left != null) {
                    replacement = replacement.left;
                }
            }
            // The recursive call passes false because the neighbour stays in the map and in the
            // ring; it also rebalances and adjusts size and modCount, which is why this branch
            // returns without doing so again.
            removeNode(replacement, false);
            // Children are read again after that removal: if the neighbour was node.left itself,
            // node.left is now the neighbour's former left child.
            AvlNode leftNode = node.left;
            int leftH = 0;
            if (leftNode != null) {
                leftH = leftNode.height;
                replacement.left = leftNode;
                leftNode.parent = replacement;
                node.left = null;
            }
            AvlNode rightNode = node.right;
            int rightH = 0;
            if (rightNode != null) {
                rightH = rightNode.height;
                replacement.right = rightNode;
                rightNode.parent = replacement;
                node.right = null;
            }
            replacement.height = Math.max(leftH, rightH) + 1;
            replaceInParent(node, replacement);
            return;
        }
        if (left != null) {
            replaceInParent(node, left);
            node.left = null;
        } else if (right != null) {
            replaceInParent(node, right);
            node.right = null;
        } else {
            replaceInParent(node, null);
        }
        // Rebalancing starts at the old parent, the lowest node whose subtree height may have
        // changed; when the node was a bucket root this is null and nothing runs.
        rebalance(originalParent, false);
        size--;
        modCount++;
    }

    /**
     * Points node's parent, or the bucket slot when node is a root, at replacement and detaches
     * node from its parent. The slot is found from node.hash, so it must be the hash the node was
     * stored with.
     */
    public final void replaceInParent(AvlNode node, AvlNode replacement) {
        AvlNode parent = node.parent;
        node.parent = null;
        if (replacement != null) {
            replacement.parent = parent;
        }
        if (parent != null) {
            if (parent.left == node) {
                parent.left = replacement;
            } else {
                parent.right = replacement;
            }
        } else {
            AvlNode[] tab = table;
            int index = node.hash & (tab.length - 1);
            tab[index] = replacement;
        }
    }

    @Override
    public final Set entrySet() {
        // The view is created on first use and then reused; entrySet uses MapView mode 0 and
        // keySet mode 1.
        MapView v = entrySetView;
        if (v == null) {
            v = entrySetView = new MapView(this, 0);
        }
        return v;
    }

    /**
     * Lifts a's right child c into a's place and moves c's left subtree under a. a's height is
     * recomputed before c's because c's new height depends on it; a must have a right child.
     */
    public final void rotateLeft(AvlNode a) {
        AvlNode b = a.left;
        AvlNode c = a.right;
        AvlNode cLeft = c.left;
        AvlNode cRight = c.right;
        a.right = cLeft;
        if (cLeft != null) {
            cLeft.parent = a;
        }
        replaceInParent(a, c);
        c.left = a;
        a.parent = c;
        int aHeight = Math.max(b != null ? b.height : 0, cLeft != null ? cLeft.height : 0) + 1;
        a.height = aHeight;
        c.height = Math.max(aHeight, cRight != null ? cRight.height : 0) + 1;
    }

    /**
     * Mirror of rotateLeft: the left child b takes a's place and b's right subtree becomes a's
     * left subtree.
     */
    public final void rotateRight(AvlNode a) {
        AvlNode b = a.left;
        AvlNode c = a.right;
        AvlNode bLeft = b.left;
        AvlNode bRight = b.right;
        a.left = bRight;
        if (bRight != null) {
            bRight.parent = a;
        }
        replaceInParent(a, b);
        b.right = a;
        a.parent = b;
        int aHeight = Math.max(c != null ? c.height : 0, bRight != null ? bRight.height : 0) + 1;
        a.height = aHeight;
        b.height = Math.max(aHeight, bLeft != null ? bLeft.height : 0) + 1;
    }

    @Override
    public final Object get(Object key) {
        AvlNode node = null;
        if (key != null) {
            try {
                node = findOrInsert(key, false);
            } catch (ClassCastException ignored) {
            }
        }
        return node != null ? node.value : null;
    }

    @Override
    public final Set keySet() {
        MapView v = keySetView;
        if (v == null) {
            v = keySetView = new MapView(this, 1);
        }
        return v;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Checked up front so a null key fails with a clear message, since findOrInsert calls
        // key.hashCode() without a check.
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        AvlNode node = findOrInsert(key, true);
        Object oldValue = node.value;
        node.value = value;
        return oldValue;
    }

    @Override
    public final Object remove(Object key) {
        AvlNode node = null;
        if (key != null) {
            try {
                node = findOrInsert(key, false);
            } catch (ClassCastException ignored) {
            }
        }
        if (node != null) {
            removeNode(node, true);
        }
        // removeNode leaves the value field in place, so the removed node still supplies the old
        // value.
        return node != null ? node.value : null;
    }

    @Override
    public final int size() {
        return size;
    }
}
