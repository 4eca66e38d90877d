/*
 * Holds the suspended state of SocketClient.open, including its result, its label, and call and
 * webSocket fields. On resume it saves the result, sets the sign bit of label, and re-invokes open
 * with null arguments and itself.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.core.d51;

import okhttp3.WebSocket;

public final class OpenContinuation extends d51 {
    public Object result;
    public CloseNotifyChannel call;
    public final SocketClient owner;
    public int label;
    public WebSocket webSocket;

    public OpenContinuation(SocketClient socketClient, Continuation continuation) {
        super(continuation);
        this.owner = socketClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.open((String) null, (List) null, (Continuation) this);
    }
}
