/*
 * Holds shared semaphore constants: four SemaphoreState markers (PERMIT, TAKEN, BROKEN, CANCELLED)
 * and spin-cycle and segment-size values read through ModifierComposer.systemProp under
 * kotlinx.coroutines.semaphore property names.
 */
package app.core;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = ModifierComposer.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final SemaphoreState PERMIT = new SemaphoreState("PERMIT", 2);
    public static final SemaphoreState TAKEN = new SemaphoreState("TAKEN", 2);
    public static final SemaphoreState BROKEN = new SemaphoreState("BROKEN", 2);
    public static final SemaphoreState CANCELLED = new SemaphoreState("CANCELLED", 2);
    public static final int SEGMENT_SIZE = ModifierComposer.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
