package com.singular.sdk;

/** Local stand-in for Singular's DeferredDeepLinkHandler. */
public interface DeferredDeepLinkHandler {
    void handleLink(String link);
}
