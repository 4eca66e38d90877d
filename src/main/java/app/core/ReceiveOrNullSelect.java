/*
 * A three-argument function reference that turns a channel's select result for receive-or-null
 * into a value, an exception, or null.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.functions.Function3;

public final class ReceiveOrNullSelect extends FunctionReferenceBase implements Function3 {
    /**
     * The single shared reference, of arity 3, bound to processResultSelectReceiveOrNull on
     * ChannelImpl.
     */
    public static final ReceiveOrNullSelect INSTANCE = new ReceiveOrNullSelect(3, ChannelImpl.class, "processResultSelectReceiveOrNull", "processResultSelectReceiveOrNull(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ReceiveOrNullSelect(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object channel, Object select, Object selectResult) {
        try {
            ChannelImpl channelImpl = (ChannelImpl) channel;
            AtomicLongFieldUpdater updater = ChannelImpl.counterUpdater;
            // A closed channel with a cause throws its receive exception. Closed without a cause
            // gives null, and any other result passes through as is.
            if (selectResult == ChannelSymbols.CLOSED) {
                if (channelImpl.closeCause() != null) {
                    throw channelImpl.receiveException();
                }
                selectResult = null;
            }
            return selectResult;
        } catch (Throwable thrown) {
            // invoke declares no checked exceptions, so the original throwable propagates
            // unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
