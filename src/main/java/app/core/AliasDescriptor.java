/*
 * A parse event that records the name an alias points to, together with its start and end sources,
 * and reports itself as EventKind.Alias.
 */
package app.core;

public final class AliasDescriptor extends ParseEvent {
    public final String targetName;

    public AliasDescriptor(String targetName, ErrorSource from, ErrorSource to) {
        super(from, to);
        this.targetName = targetName;
    }

    @Override // app.core.ParseEvent
    public final EventKind getKind() {
        return EventKind.Alias;
    }
}
