/*
 * Key made of a signal source, an optional name and a priority, with value equality over all
 * three. The source and name are compared with areEqual and the priority by reference.
 */
package app.core;

public final class SignalKey extends AbstractKey {
    public final SignalSource source;
    public final String name;
    public final PriorityLevel priority;

    public SignalKey(SignalSource source, String name, PriorityLevel priority) {
        this.source = source;
        this.name = name;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignalKey)) {
            return false;
        }
        SignalKey other = (SignalKey) obj;
        return Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.name, other.name) && this.priority == other.priority;
    }

    @Override
    public final int hashCode() {
        int result = this.source.hashCode() * 31;
        String str = this.name;
        // A null name hashes as 0, but source and priority must be non-null. With source hash 1,
        // no name and priority hash 2: (31 + 0) * 31 + 2 = 963.
        return this.priority.hashCode() + ((result + (str == null ? 0 : str.hashCode())) * 31);
    }
}
