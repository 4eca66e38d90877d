/*
 * Wraps another channel and forwards every send, receive, select and cancel call to it unchanged.
 * Only close adds behaviour: if the wrapped channel reports that this call closed it, the optional
 * onClose callback runs once with the close cause. The callback lives in a public mutable field
 * that callers set after construction. It is cleared on every close attempt, so it can fire at
 * most once per assignment.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectClause2;

public final class CloseNotifyChannel implements Channel {
    public final Channel delegate;
    /**
     * Null until a caller assigns it, because the constructor leaves it unset; it is reset to null
     * by close().
     */
    public Function1 onClose;

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final void cancel(CancellationException cancellationException) {
        this.delegate.cancel(cancellationException);
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    /**
     * BackingChannel is assigned to a Channel field, so any BackingChannel can be wrapped; onClose
     * starts as null.
     */
    public CloseNotifyChannel(BackingChannel backing) {
        this.delegate = backing;
    }

    /**
     * Follows the kotlinx contract that close returns true only for the call that actually closed
     * the channel. Example: close(null) on an open channel returns true and calls onClose(null); a
     * second close(e) returns false and calls nothing.
     */
    @Override // kotlinx.coroutines.channels.SendChannel
    public final boolean close(Throwable th) {
        boolean closeResult = this.delegate.close(th);
        if (closeResult) {
            Function1 function1 = this.onClose;
            if (function1 != null) {
                function1.invoke(th);
            }
        }
        // Cleared whether or not this call closed the channel, so a later close never invokes a
        // stale callback, even when the first attempt returned false.
        this.onClose = null;
        return closeResult;
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final SelectClause1 getOnReceive() {
        return this.delegate.getOnReceive();
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final SelectClause1 getOnReceiveCatching() {
        return this.delegate.getOnReceiveCatching();
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final SelectClause1 getOnReceiveOrNull() {
        return this.delegate.getOnReceiveOrNull();
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final SelectClause2 getOnSend() {
        return this.delegate.getOnSend();
    }

    /**
     * The handler is registered on the wrapped channel, not stored in onClose, so it follows the
     * wrapped channel's own close rules rather than this class's one-shot callback.
     */
    @Override // kotlinx.coroutines.channels.SendChannel
    public final void invokeOnClose(Function1 function1) {
        Intrinsics.s(function1, "handler");
        this.delegate.invokeOnClose(function1);
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final boolean isClosedForReceive() {
        return this.delegate.isClosedForReceive();
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final ChannelIterator iterator() {
        return this.delegate.iterator();
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final boolean offer(Object obj) {
        return this.delegate.offer(obj);
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final Object poll() {
        return this.delegate.poll();
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final Object receive(Continuation continuation) {
        return this.delegate.receive(continuation);
    }

    /**
     * The wrapped channel's result, including the coroutine suspension marker, is returned as is,
     * so a suspended receive resumes through the same continuation.
     */
    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final Object receiveCatching_JP2dKIU(Continuation continuation) {
        Object objReceiveCatching_JP2dKIU = this.delegate.receiveCatching_JP2dKIU(continuation);
        if (objReceiveCatching_JP2dKIU == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objReceiveCatching_JP2dKIU;
        }
        return objReceiveCatching_JP2dKIU;
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final Object receiveOrNull(Continuation continuation) {
        return this.delegate.receiveOrNull(continuation);
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final Object send(Object obj, Continuation continuation) {
        return this.delegate.send(obj, continuation);
    }

    @Override // kotlinx.coroutines.channels.ReceiveChannel
    public final Object tryReceive_PtdJZtk() {
        return this.delegate.tryReceive_PtdJZtk();
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final Object trySend_JP2dKIU(Object obj) {
        return this.delegate.trySend_JP2dKIU(obj);
    }
}
