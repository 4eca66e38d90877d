package com.singular.sdk;

/** Local stand-in for Singular's SingularLinkHandler. */
public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
