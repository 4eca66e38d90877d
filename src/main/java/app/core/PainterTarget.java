/*
 * Forwards an image request's target callbacks to a RequestPainter and also serves as its size
 * source. Only onStart does anything: it posts a LoadingState that holds the start drawable
 * converted to a painter, or null when no drawable is given. size suspends until the painter's
 * sizeState, passed through a FlowFilter, yields its first item.
 */
package app.core;

import android.graphics.drawable.Drawable;

import coil.size.SizeResolver;
import coil.target.Target;

import kotlin.coroutines.Continuation;

public final class PainterTarget implements Target, SizeResolver {
    public final RequestPainter request;

    public PainterTarget(RequestPainter painter) {
        this.request = painter;
    }

    @Override
    public void onError(Drawable drawable) {
    }

    @Override
    public void onStart(Drawable drawable) {
        PainterHandle painterHandle;
        RequestPainter painter = this.request;
        if (drawable != null) {
            painterHandle = painter.toPainter(drawable);
        } else {
            painterHandle = null;
        }
        painter.updateState(new LoadingState(painterHandle));
    }

    @Override
    public void onSuccess(Drawable drawable) {
    }

    @Override
    public Object size(Continuation continuation) {
        return MappingKeys.awaitFirst(new FlowFilter(this.request.sizeState, 1), continuation);
    }
}
