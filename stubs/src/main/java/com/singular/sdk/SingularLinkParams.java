package com.singular.sdk;

import java.util.HashMap;

/** Local stand-in for Singular's SingularLinkParams: the resolved link and its URL parameters. */
public class SingularLinkParams {
    private final String deeplink;
    private final HashMap<String, String> urlParameters;

    public SingularLinkParams(String deeplink, HashMap<String, String> urlParameters) {
        this.deeplink = deeplink;
        this.urlParameters = urlParameters;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public HashMap<String, String> getUrlParameters() {
        return urlParameters;
    }
}
