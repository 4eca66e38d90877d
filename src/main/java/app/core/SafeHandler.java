/*
 * Extends the Android Handler so that in mode 1 any message reaching handleMessage throws an
 * AssertionError naming its what code. Other modes use the default handling.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {
    public final int mode; // 1 treats every received message as an error

    /**
     * The callback constructor fixes mode 0, so messages get Handler's default dispatch.
     */
    public SafeHandler(Looper looper, Callback callback) {
        super(looper, callback);
        mode = 0;
    }

    public SafeHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 1:
                throw new AssertionError("Unknown handler message received: " + msg.what);
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
