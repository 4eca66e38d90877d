/*
 * Stateless static one-line wrappers that forward to Android framework and AndroidX calls. Some of
 * them fix arguments, such as the image MIME filter, a zero origin or a transparent draw colour.
 * The class is abstract and is used through its static methods.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public abstract class PlatformCompat {
    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void drawColorWithBlendMode(Canvas canvas, BlendMode blendMode) {
        // Colour 0 is fully transparent, so the result depends on the blend mode alone; for
        // example, CLEAR wipes the canvas.
        canvas.drawColor(0, blendMode);
    }

    public static void noOp() {
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // Bounds run from (0,0) to (width,height), so a call with 100 and 50 gives right 100 and
        // bottom 50.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
        // The default style attribute is a fixed id, and the default style resource is 0, meaning
        // none.
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 2130968895, 0);
    }

    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        // Flags come first here but second in Context.bindService; the platform's boolean result
        // is returned unchanged.
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
