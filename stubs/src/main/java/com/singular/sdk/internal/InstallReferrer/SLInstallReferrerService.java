package com.singular.sdk.internal.InstallReferrer;

import android.content.Context;

/** Local stand-in for Singular's install-referrer service interface. */
public interface SLInstallReferrerService {
    void fetchReferrer(Context context, SLInstallReferrerCompletionHandler callback);
}
