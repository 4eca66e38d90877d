/*
 * Holds the suspended state of AuthSessionRepository.authenticateWithDeviceCode between
 * resumptions. invokeSuspend stores the resumed result, sets the top bit of label, and calls that
 * method again with this same object as its continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthenticateWithDeviceCodeContinuation extends ContinuationImpl {
    public int label;
    public AuthSessionRepository deviceAuth;
    public Object result;
    public final AuthSessionRepository authenticator;

    public AuthenticateWithDeviceCodeContinuation(AuthSessionRepository authenticator, Continuation continuation) {
        super(continuation);
        this.authenticator = authenticator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.authenticator.authenticateWithDeviceCode(this);
    }
}
