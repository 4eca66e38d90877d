/*
 * Implements Delay's suspending delay by forwarding this object, the time and the continuation to
 * MappingKeys.delayFor.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Delay;

public abstract class CoroutineDelayBase extends AbstractDelegateBase implements Delay {
    @Override // kotlinx.coroutines.Delay
    public final Object delay(long j, Continuation continuation) {
        return MappingKeys.delayFor(this, j, continuation);
    }
}
