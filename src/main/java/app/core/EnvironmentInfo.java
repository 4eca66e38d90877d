/*
 * Holds device and app environment values for a module, built by either of two constructors that
 * fill the same fields with different kinds of values. The first wraps every value in a provider
 * callback built from the context, config and logger. The second stores the context, the config,
 * the config's value, a BuildInfo snapshot and the data directory directly in the Object fields.
 * It turns only the three LazyProvider fields into providers.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.bugsnag.android.Logger;

import java.io.Serializable;

public final class EnvironmentInfo extends DependencyModuleBase {
    public final LazyProvider lazyContext;
    public final LazyProvider lazyDataDir;
    public final LazyProvider lazyStorage;
    public final Object lazyDeviceInfo;
    public final Object lazyAppInfo;
    public final Object lazyAppBuild;
    public final Object lazyDeviceFeatures;
    public final Serializable dataDirectory;

    public EnvironmentInfo(Context appContext, ConfigSnapshot immutableConfig, Logger logger) {
        NullChecks.checkParameterNotNull(appContext, "appContext");
        NullChecks.checkParameterNotNull(immutableConfig, "immutableConfig");
        NullChecks.checkParameterNotNull(logger, "logger");
        // Each provider gets a callback that closes over its inputs; the callbacks given this can
        // reach the fields through it.
        this.lazyContext = provider(new ContextLambda(appContext, 3));
        this.lazyDataDir = provider(new IndexedCallback(this, appContext, logger, 11));
        this.lazyStorage = provider(new LazyDeviceLookup(this, 0));
        this.lazyDeviceInfo = provider(new LazyDeviceLookup(this, 1));
        this.lazyAppInfo = provider(new IndexedCallback(this, immutableConfig, logger, 12));
        this.lazyAppBuild = provider(new IndexedSupplier(1, immutableConfig));
        this.lazyDeviceFeatures = provider(new MultiLambda(5, immutableConfig, logger));
        this.dataDirectory = provider(new LazyDeviceLookup(this, 2));
    }

    public EnvironmentInfo(ValueModule contextModule, ValueModule configModule, ServiceModule serviceModule,
            TrackerModule trackerModule, BackgroundTaskService taskService, NetworkConnectivity connectivity,
            String primaryId, String secondaryId, TrimStateHolder trimState) {
        // The Object-typed fields take plain values here, so code reading them must know which
        // constructor built the instance.
        this.lazyDeviceInfo = (Context) contextModule.value;
        this.lazyAppInfo = (ConfigSnapshot) configModule.value;
        this.lazyAppBuild = ((ConfigSnapshot) this.lazyAppInfo).configValue;
        int sdkInt = Build.VERSION.SDK_INT;
        String[] abis = Build.SUPPORTED_ABIS;
        // A snapshot of the static Build fields as they stand when the constructor runs.
        this.lazyDeviceFeatures = new BuildInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, sdkInt,
                Build.DISPLAY, Build.FINGERPRINT, Build.TAGS, Build.BRAND, abis);
        this.dataDirectory = Environment.getDataDirectory();
        // The plain fields are assigned before these three providers, so callbacks handed this can
        // find them already set.
        this.lazyContext = provider(new QuadArgLambda(this, trackerModule, serviceModule, trimState, 1));
        this.lazyDataDir = provider(new IndexedSupplier(0, this));
        this.lazyStorage = provider(new DeviceDataLambda(this, connectivity, primaryId, secondaryId, taskService));
    }
}
