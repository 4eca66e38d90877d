/*
 * Value record for one unit of scheduled work: id, state, output, timing, constraints, retry and
 * period counters, tags and progress. All fields are final and are set only by the constructor,
 * which rejects a null id and checks backoffPolicy first. equals compares all seventeen fields.
 * hashCode folds them with a multiplier of 31 in constructor parameter order, and toString prints
 * each one labelled.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class WorkInfoPojo {
    public final WorkConstraints constraints;
    public final long flexDuration;
    public final long initialDelay;
    public final long intervalDuration;
    public final WorkOutputData output;
    public final List progress;
    public final List tags;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final long nextScheduleTimeOverride;
    public final String workId;
    public final WorkState state;
    /**
     * An int code, not an enum. The constructor checks it, hashCode reduces it through
     * EnumOrdinals.ordinalOf, and toString prints it through describeCurveType.
     */
    public final int backoffPolicy;
    public final int generation;
    public final int periodCount;
    public final int runAttemptCount;
    public final int stopReason;

    /**
     * tags and progress are stored as the lists passed in, so later changes to those lists show
     * through this object.
     */
    public WorkInfoPojo(String id, WorkState state, WorkOutputData output, long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints, int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, ArrayList tags, ArrayList progress) {
        // Both checks run before any assignment, so a null id or a rejected backoffPolicy leaves
        // no partly built object.
        Intrinsics.checkNotNullParameter(id, "id");
        DefinitionRegistrar.checkPolicy(backoffPolicy, "backoffPolicy");
        this.workId = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkInfoPojo)) {
            return false;
        }
        WorkInfoPojo workInfoPojo = (WorkInfoPojo) obj;
        // Reference fields compare null-safely through areEqual, state by identity, and primitives
        // with !=; a single mismatch returns false.
        if (!Intrinsics.areEqual(this.workId, workInfoPojo.workId) || this.state != workInfoPojo.state || !Intrinsics.areEqual(this.output, workInfoPojo.output) || this.initialDelay != workInfoPojo.initialDelay || this.intervalDuration != workInfoPojo.intervalDuration || this.flexDuration != workInfoPojo.flexDuration || !Intrinsics.areEqual(this.constraints, workInfoPojo.constraints) || this.runAttemptCount != workInfoPojo.runAttemptCount || this.backoffPolicy != workInfoPojo.backoffPolicy || this.backoffDelayDuration != workInfoPojo.backoffDelayDuration || this.lastEnqueueTime != workInfoPojo.lastEnqueueTime || this.periodCount != workInfoPojo.periodCount || this.generation != workInfoPojo.generation || this.nextScheduleTimeOverride != workInfoPojo.nextScheduleTimeOverride || this.stopReason != workInfoPojo.stopReason || !Intrinsics.areEqual(this.tags, workInfoPojo.tags) || !Intrinsics.areEqual(this.progress, workInfoPojo.progress)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode directly on workId, state, output, constraints and progress, so these
        // must be non-null here even though equals tolerates nulls.
        int hash = this.workId.hashCode() * 31;
        hash = (this.state.hashCode() + hash) * 31;
        hash = (this.output.hashCode() + hash) * 31;
        hash = DefinitionRegistrar.hashLong(this.initialDelay, hash, 31);
        hash = DefinitionRegistrar.hashLong(this.intervalDuration, hash, 31);
        hash = DefinitionRegistrar.hashLong(this.flexDuration, hash, 31);
        hash = (this.constraints.hashCode() + hash) * 31;
        hash = DefinitionRegistrar.hashInt(this.runAttemptCount, hash, 31);
        // The policy contributes its ordinal from EnumOrdinals rather than the raw int, keeping
        // the hash consistent with how equals treats equal codes.
        hash = (EnumOrdinals.ordinalOf(this.backoffPolicy) + hash) * 31;
        hash = DefinitionRegistrar.hashLong(this.backoffDelayDuration, hash, 31);
        hash = DefinitionRegistrar.hashLong(this.lastEnqueueTime, hash, 31);
        hash = DefinitionRegistrar.hashInt(this.periodCount, hash, 31);
        hash = DefinitionRegistrar.hashInt(this.generation, hash, 31);
        hash = DefinitionRegistrar.hashLong(this.nextScheduleTimeOverride, hash, 31);
        hash = DefinitionRegistrar.hashInt(this.stopReason, hash, 31);
        hash = HashCodeHelper.hashListWith(this.tags, hash, 31);
        // progress is added last with no further multiply, so the result is the running hash plus
        // progress.hashCode().
        return this.progress.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WorkInfoPojo(id=");
        sb.append(this.workId);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", output=");
        sb.append(this.output);
        sb.append(", initialDelay=");
        sb.append(this.initialDelay);
        sb.append(", intervalDuration=");
        sb.append(this.intervalDuration);
        sb.append(", flexDuration=");
        sb.append(this.flexDuration);
        sb.append(", constraints=");
        sb.append(this.constraints);
        sb.append(", runAttemptCount=");
        sb.append(this.runAttemptCount);
        sb.append(", backoffPolicy=");
        // Prints the policy as described by DefinitionFactories rather than as its raw int.
        sb.append(DefinitionFactories.describeCurveType(this.backoffPolicy));
        sb.append(", backoffDelayDuration=");
        sb.append(this.backoffDelayDuration);
        sb.append(", lastEnqueueTime=");
        sb.append(this.lastEnqueueTime);
        sb.append(", periodCount=");
        sb.append(this.periodCount);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", nextScheduleTimeOverride=");
        sb.append(this.nextScheduleTimeOverride);
        sb.append(", stopReason=");
        sb.append(this.stopReason);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", progress=");
        // Hands the last field and the closing ')' to DefinitionRegistrar.appendEnd and returns
        // its result as the finished string.
        return DefinitionRegistrar.appendEnd(sb, this.progress, ')');
    }
}
