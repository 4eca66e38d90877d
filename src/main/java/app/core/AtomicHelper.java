package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Field-updater backed atomic operations on queue elements and their owner, used instead of
 * per-field atomic wrappers.
 */
public final class AtomicHelper extends MappingKeys {
    public final AtomicReferenceFieldUpdater<QueueElement, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<QueueElement, QueueElement> nextUpdater;
    public final AtomicReferenceFieldUpdater<AtomicOwner, QueueElement> tailUpdater;
    public final AtomicReferenceFieldUpdater<AtomicOwner, NodeRef> headUpdater;
    public final AtomicReferenceFieldUpdater<AtomicOwner, Object> stateUpdater;

    /**
     * Constructor.
     *
     * @param threadUpdater Updater for {@link QueueElement} {@code thread}.
     * @param nextUpdater   Updater for {@link QueueElement} {@code next}.
     * @param tailUpdater   Updater for {@link AtomicOwner} {@code tail}.
     * @param headUpdater   Updater for {@link AtomicOwner} {@code head} field.
     * @param stateUpdater  Updater for {@link AtomicOwner} {@code state}.
     */
    public AtomicHelper(
            final AtomicReferenceFieldUpdater<QueueElement, Thread> threadUpdater,
            final AtomicReferenceFieldUpdater<QueueElement, QueueElement> nextUpdater,
            final AtomicReferenceFieldUpdater<AtomicOwner, QueueElement> tailUpdater,
            final AtomicReferenceFieldUpdater<AtomicOwner, NodeRef> headUpdater,
            final AtomicReferenceFieldUpdater<AtomicOwner, Object> stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.tailUpdater = tailUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public void lazySetNext(final QueueElement node, final QueueElement next) {
        // lazySet gives an ordered store without a full fence, so the write may become visible to
        // other threads later; use it only where a later CAS publishes the node.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public void lazySetThread(final QueueElement node, final Thread thread) {
        threadUpdater.lazySet(node, thread);
    }

    // The CAS methods retry while the field still holds the expected value, so a spurious failure is not reported.
    @Override
    public boolean casNext(final AtomicOwner owner, final QueueElement ref, final QueueElement value) {
        do {
            if (tailUpdater.compareAndSet(owner, ref, value)) {
                return true;
            }
        } while (tailUpdater.get(owner) == ref);
        return false;
    }

    @Override
    public boolean casHead(final AtomicOwner owner, final NodeRef ref, final NodeRef value) {
        do {
            if (headUpdater.compareAndSet(owner, ref, value)) {
                return true;
            }
        } while (headUpdater.get(owner) == ref);
        return false;
    }

    @Override
    public boolean casState(final AtomicOwner owner, final Object ref, final Object value) {
        do {
            if (stateUpdater.compareAndSet(owner, ref, value)) {
                return true;
            }
        } while (stateUpdater.get(owner) == ref);
        return false;
    }
}
