/*
 * Abstract result of an image load, giving the drawable it produced and the request it came from.
 */
package app.core;
import coil.request.ImageRequest;

import android.graphics.drawable.Drawable;

public abstract class LoadResult {
    public abstract Drawable getDrawable();
    public abstract ImageRequest getRequest();
}
