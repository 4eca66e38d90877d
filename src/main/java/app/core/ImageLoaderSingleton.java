/*
 * Holds one process-wide AppImageLoader that is created lazily on the first call to getImageLoader
 * and returned on every later call.
 */
package app.core;

import android.content.Context;

public final class ImageLoaderSingleton {
    public static final ImageLoaderSingleton instance;
    public AppImageLoader imageLoader;

    static {
        ImageLoaderSingleton singleton = new ImageLoaderSingleton();
        singleton.imageLoader = null;
        instance = singleton;
    }

    public static AppImageLoader getImageLoader(Context context) {
        ImageLoaderSingleton imageLoaderSingleton = instance;
        AppImageLoader loader;
        // Locking on the shared instance makes the null check and the creation one step, so
        // concurrent first calls build only one loader.
        synchronized (imageLoaderSingleton) {
            if (imageLoaderSingleton.imageLoader == null) {
                // Prefers the application context so the cached loader is not tied to the
                // short-lived context passed in; the given context is used only when the
                // application context is null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = context.getApplicationContext();
                }
                imageLoaderSingleton.imageLoader = new AppImageLoader(context);
            }
            loader = imageLoaderSingleton.imageLoader;
        }
        return loader;
    }
}
