/*
 * Coil size resolver that requests images as a square whose side is the longer edge of the
 * display, with equality and hashing based only on the context.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import coil.size.Size;
import coil.size.Dimension.Pixels;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.size.SizeResolver;

import kotlin.coroutines.Continuation;

public final class ContextSizeResolver implements SizeResolver {

    public final Context context;

    public ContextSizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof ContextSizeResolver) {
            if (Intrinsics.areEqual(context, ((ContextSizeResolver) other).context)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return context.hashCode();
    }

    @Override
    public final Object size(Continuation continuation) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For a 1080 by 2400 pixel display both dimensions become 2400, so the size does not
        // change with orientation; the result is returned directly, without suspending.
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        Pixels dimension = new Pixels(max);
        return new Size(dimension, dimension);
    }
}
