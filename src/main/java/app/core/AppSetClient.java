/*
 * Requests app set ID info through a Google Play services API client. The availability check runs
 * on every call. When it returns 0, the method builds an ApiCall that requires the app-set feature
 * and submits it through the superclass. Any other result yields a Task that has already failed
 * with an ApiStatusException. The static block builds the API descriptor once, and every instance
 * passes it to the superclass constructor.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.Api$ApiOptions;
import com.google.android.gms.common.api.Status;

/**
 * App Set ID client backed by Google Play services; fails with status 17
 * when the installed Play services version is not available.
 */
public final class AppSetClient extends com.google.android.gms.common.api.c implements AppSetIdClient {
    /**
     * Shared descriptor named "AppSet.API", built from the key factory and builder in the static
     * block.
     */
    public static final com.google.android.gms.common.api.b API;
    static {
        AppSetClientKey factory = new AppSetClientKey();
        AppSetClientBuilder info = new AppSetClientBuilder(1);
        API = new com.google.android.gms.common.api.b("AppSet.API", info, factory);
    }
    public final Context context;
    public final GmsAvailability availability;
    
    public AppSetClient(Context context, GmsAvailability availability) {
        super(context, API, Api$ApiOptions.a, ApiSettings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }
    
    @Override
    public final Task getAppSetIdInfo() {
        // The check takes the stored context and 212800000. Only a result of 0 reaches the remote
        // call; every other value goes to the failure path.
        int isGmsAvailable = this.availability.isGooglePlayServicesAvailable(this.context, 212800000);

        if (isGmsAvailable == 0) {
            ApiCall builder = new ApiCall();
            builder.features = new ApiFeature[] { ChangedFlags.APP_SET_FEATURE };
            builder.remoteCall = new ServiceAdapter(19, this);
            // Missing features are not resolved automatically for this call.
            builder.autoResolveMissingFeatures = false;
            builder.methodKey = 27601;
            return b(0, new ApiCall(builder, (ApiFeature[]) builder.features, false, 27601));
        }

        // Failure is reported through the returned Task rather than thrown, so callers handle both
        // outcomes the same way.
        ApiStatusException errorApiException = new ApiStatusException(new Status(17, null, null, null));
        return ModifierComposer.forException(errorApiException);
    }
}
