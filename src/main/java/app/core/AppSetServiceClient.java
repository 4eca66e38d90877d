/*
 * Describes how to bind to the Play services app set service. It supplies the interface
 * descriptor, the start action, the feature list and a minimum APK version, requires Play services
 * but no account, and turns the bound IBinder into an AppSetServiceStub.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AppSetServiceClient extends GmsServiceClient {
    public AppSetServiceClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, i, clientConfig, connectionCallbacks, onConnectionFailedListener);
    }
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The descriptor queried here must equal the one returned by getServiceDescriptor, or a
        // local implementation is never found.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof AppSetServiceStub ? (AppSetServiceStub) queryLocalInterface : new AppSetServiceStub(iBinder);
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return ChangedFlags.APP_SET_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final boolean requiresAccount() {
        return false;
    }
}
