/*
 * Decoder that hands its work, a DispatchLambda bound to this instance with its source, options
 * and cache flag, to CommonUtils.runInterruptible on the caller's continuation, and returns that
 * call's result.
 */
package app.core;

import coil.decode.Decoder;

import kotlin.coroutines.Continuation;

public final class SourceDecoder implements Decoder {
    public final DecodeSource source;
    public final DecodeOptions scope;
    public final boolean enableCache;

    public SourceDecoder(DecodeSource source, DecodeOptions scope, boolean enableCache) {
        this.source = source;
        this.scope = scope;
        this.enableCache = enableCache;
    }
    @Override
    public final Object decode(Continuation continuation) {
        Object result = CommonUtils.runInterruptible(new DispatchLambda(28, this), continuation);
        return result;
    }
}
