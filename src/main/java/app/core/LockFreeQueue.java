/*
 * Unbounded lock-free queue made of linked QueueSegments, with one atomically updated reference to
 * the current segment. add, removeFirst and close each try their operation on that segment. When
 * the segment refuses, they advance the reference to its successor and retry, so all threads
 * converge on the same live segment.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    /**
     * The updater finds the field by the name given as a string, so renaming the field breaks it
     * at class load.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    public final boolean add(Object element) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true) {
            QueueSegment queueSegment = (QueueSegment) UPDATER.get(this);
            // Outcome codes from the segment: 0 means added (return true), 1 means move to the
            // next segment and retry, and 2 means the queue refuses the element (return false).
            int tryAdd = queueSegment.tryAdd(element);
            if (tryAdd == 0) {
                return true;
            }
            if (tryAdd == 1) {
                QueueSegment next = queueSegment.next();
                do {
                    atomicReferenceFieldUpdater = UPDATER;
                    // Keep trying to swing the reference to next; stop once this thread succeeds
                    // or another thread has already moved it off this segment. Either way the
                    // outer loop then re-reads the current segment.
                    if (atomicReferenceFieldUpdater.compareAndSet(this, queueSegment, next)) {
                        break;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == queueSegment);
            } else if (tryAdd == 2) {
                return false;
            }
        }
    }

    public final void close() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true) {
            QueueSegment queueSegment = (QueueSegment) UPDATER.get(this);
            // Closing stops at the first segment that accepts it; otherwise the reference advances
            // and the next segment is tried.
            if (queueSegment.tryClose()) {
                return;
            }
            QueueSegment next = queueSegment.next();
            do {
                atomicReferenceFieldUpdater = UPDATER;
                if (atomicReferenceFieldUpdater.compareAndSet(this, queueSegment, next)) {
                    break;
                }
            } while (atomicReferenceFieldUpdater.get(this) == queueSegment);
        }
    }

    public final int size() {
        QueueSegment queueSegment = (QueueSegment) UPDATER.get(this);
        queueSegment.getClass();
        // the state word packs two 30-bit indices; the size is their difference
        long state = QueueSegment.STATE.get(queueSegment);
        int head = (int) (1073741823 & state);
        // The upper index sits in bits 30 to 59 and the lower index in bits 0 to 29. Masking the
        // difference handles wraparound: lower 1073741820 and upper 2 give (2 - 1073741820) &
        // 1073741823 = 6.
        return ((((int) ((1152921503533105152L & state) >> 30)) & 1073741823) - (head & 1073741823)) & 1073741823;
    }

    public final Object removeFirst() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true) {
            QueueSegment queueSegment = (QueueSegment) UPDATER.get(this);
            Object removeFirstOrNull = queueSegment.removeFirstOrNull();
            // CLOSED means this segment can yield nothing more, so the reference advances. Any
            // other result, including null, is returned as is.
            if (removeFirstOrNull != QueueSegment.CLOSED) {
                return removeFirstOrNull;
            }
            QueueSegment next = queueSegment.next();
            do {
                atomicReferenceFieldUpdater = UPDATER;
                if (atomicReferenceFieldUpdater.compareAndSet(this, queueSegment, next)) {
                    break;
                }
            } while (atomicReferenceFieldUpdater.get(this) == queueSegment);
        }
    }
}
