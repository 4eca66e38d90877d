package com.pelrerel.amiondroid.presentation.generated.callback;

/**
 * What the data-binding compiler writes for lambdas bound to a Kotlin () -> Unit attribute: passes
 * each call on to the binding with its source id.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    /**
     * The listener that gets every call, and the id it uses to tell the callers apart.
     */
    final Listener mListener;
    final int mSourceId;

    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        // Returns whatever the listener returns.
        return mListener._internalCallbackInvoke(mSourceId );
    }

    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
