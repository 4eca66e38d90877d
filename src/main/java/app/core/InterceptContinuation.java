/*
 * Continuation that keeps the state of coil.intercept.c.b across suspension. Each resume stores
 * the incoming result and re-enters b with this object, so b picks up from label and the saved
 * fields.
 */
package app.core;

import kotlin.coroutines.Continuation;

// Suspend state for coil.intercept.c.b; the fields keep its locals across suspension points.
public final class InterceptContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final coil.intercept.c interceptor;
    public coil.intercept.c owner;
    public ValueHolder2 step0, step1, step2, step3;
    public InterceptState state;
    public Object saved0, saved1;

    public InterceptContinuation(coil.intercept.c interceptor, Continuation completion) {
        super(completion);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the top bit of label before re-entering b. The call passes null for b's other
        // arguments, so b must read its inputs from these fields.
        label |= Integer.MIN_VALUE;
        return coil.intercept.c.b(interceptor, null, null, null, null, this);
    }
}
