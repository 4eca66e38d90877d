/*
 * Function reference to BufferedChannel's processResultSelectReceive, kept as one shared instance.
 * It returns the raw result of a select-based receive as the received element, or throws the
 * channel's receive exception when the channel-closed marker comes in.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.functions.Function3;

public final class SelectReceiveProcessor extends FunctionReferenceImpl implements Function3 {
    public static final SelectReceiveProcessor INSTANCE = new SelectReceiveProcessor(3, BufferedChannel.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object channel, Object ignoredParam, Object selectResult) {
        try {
            BufferedChannel bufferedChannel = (BufferedChannel) channel;
            AtomicLongFieldUpdater updater = BufferedChannel.STATUS_UPDATER;
            // A closed channel turns the select result into its receive exception
            if (selectResult == BufferedChannelKt.CHANNEL_CLOSED) {
                throw bufferedChannel.getReceiveException();
            }
            return selectResult;
        } catch (Throwable thrown) {
            // Rethrows the throwable itself, so the receive exception reaches the caller
            // unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    public SelectReceiveProcessor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, passes
        // through without a throws declaration.
        throw (T) thrown;
    }
}
