/*
 * The kind picks the log call. Kind 0 ignores the accepted value and logs the stored target, tag
 * and message at config level. Any other kind logs the value as a warning with the same message.
 */
package app.core;

import java.util.function.Consumer;

public final class LogConsumer implements Consumer {
    public final LogTarget target;
    public final String tag;
    public final String message;
    public final int kind;

    public LogConsumer(LogTarget target, String tag, String message, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                LogTarget.logger.config(new LogMessageSupplier(this.target, this.tag, this.message, 1));
                break;
            default:
                // A value that is not an Exception fails this cast with ClassCastException.
                Exception e = (Exception) value;
                LogTarget.logger.warn(e, new LogMessageSupplier(this.target, this.tag, this.message, 0));
        }


    }
}
