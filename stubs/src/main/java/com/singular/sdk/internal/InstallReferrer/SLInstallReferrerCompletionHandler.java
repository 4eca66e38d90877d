package com.singular.sdk.internal.InstallReferrer;

import java.util.Map;

/** Local stand-in for Singular's install-referrer completion callback. */
public interface SLInstallReferrerCompletionHandler {
    void onInstallReferrerReceived(Map<String, Object> referrer);
}
