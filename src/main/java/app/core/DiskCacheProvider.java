/*
 * Supplies a value on invoke, chosen by kind: kind 0 builds one through a ContextComponentFactory,
 * and any other kind returns a single disk cache shared through a static field and created on the
 * first call.
 */
package app.core;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DiskCacheProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final coil.a_2 owner;

    public DiskCacheProvider(coil.a_2 owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ContextComponentFactory(this.owner.a).create();
            default:
                // the cache is created once and shared, guarded by the holder's lock
                DispatcherElementKey lock = DispatcherElementKey.INSTANCE;
                Context context = this.owner.a;
                coil.disk.c cache;
                synchronized (lock) {
                    cache = DispatcherElementKey.diskCache;
                    if (cache == null) {
                        DiskCacheBuilder builder = new DiskCacheBuilder();
                        // The cache directory is the file named by PreferencesConstants.FILE_NAME
                        // inside the resolved storage directory of the context.
                        File file = FileUtils.resolve(StorageDirs.getDirectory(context));
                        String fileName = PreferencesConstants.FILE_NAME;
                        builder.directory = PathUtils.toPath(new File(file, fileName));
                        cache = builder.build();
                        DispatcherElementKey.diskCache = cache;
                    }
                }
                return cache;
        }
    }
}
