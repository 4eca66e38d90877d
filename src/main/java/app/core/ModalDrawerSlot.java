package app.core;

public final class ModalDrawerSlot extends BaseMeasurement {
    // Selects the behaviour: 0 or 1 for a container, 2 for a source.
    public final int variant;
    public final Object target;

    public ModalDrawerSlot(SlotSource source) {
        super(source.parent);
        // The source constructor always fixes variant 2, so a source never shares a variant with a
        // container.
        variant = 2;
        target = source;
    }

    public ModalDrawerSlot(SlotContainer container, int variant) {
        super(container.parent);
        this.variant = variant;
        target = container;
    }
}
