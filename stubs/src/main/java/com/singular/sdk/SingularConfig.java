package com.singular.sdk;

import android.content.Intent;

/** Local stand-in for Singular's SingularConfig: API key, secret and the link handling set up. */
public class SingularConfig {
    final String apiKey, secret;
    Intent linkIntent;
    SingularLinkHandler linkHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    /**
     * shortLinkResolveTimeOutSec is ignored; no link is ever resolved.
     */
    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler, long shortLinkResolveTimeOutSec) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        return this;
    }
}
