/*
 * Snapshot record with an added mutable timestamp, zero until set.
 */
package app.core;

public final class TimedValue extends SnapshotRecord
{
    public long timestamp;
}
