/*
 * A shared two-argument function that fails the ack of a pending DataStore update message with the
 * given throwable.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

public final class DataStoreCancelHandler extends LambdaBase implements Function2 {
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    public DataStoreCancelHandler(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateMessage message = (UpdateMessage) obj;
        Throwable th = (Throwable) obj2;
        CornerTreatmentBase.checkParameter(message, "msg");
        // A null cause is replaced by a CancellationException, so the ack is still completed
        // exceptionally with a cause.
        if (th == null) {
            th = new CancellationException("DataStore scope was cancelled before updateData could complete");
        }
        message.ack.completeExceptionally(th);
        return Unit2.INSTANCE;
    }
}
