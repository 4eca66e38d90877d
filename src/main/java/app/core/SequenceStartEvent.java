/*
 * Event marking the start of a sequence collection. It passes every constructor argument unchanged
 * to the collection-start base and reports EventKind.SequenceStart as its kind.
 */
package app.core;

public final class SequenceStartEvent extends CollectionStartEventBase
{
    @Override
    public final EventKind kind() {
        return EventKind.SequenceStart;
    }
    
    public SequenceStartEvent(final String s, final String s2, final boolean b, final ErrorSource errorSource, final ErrorSource errorSource2, final FlowStyleKind flowStyle) {
        super(s, s2, b, errorSource, errorSource2, flowStyle);
    }
}
