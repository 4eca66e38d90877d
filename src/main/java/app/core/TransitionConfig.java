/*
 * Abstract holder of size bounds and start and end callbacks; the constructor always sets the
 * format to 2.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class TransitionConfig {
    public final int format;
    public final int minSize;
    public final int maxSize;
    public final Function1 onStart;
    public final Function1 onEnd;

    public TransitionConfig(int minSize, int maxSize, Function1 onStart, Function1 onEnd) {
        this.format = 2;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }
}
