package com.singular.sdk.internal;

/** Local stand-in for Singular's internal GeneralHttpServiceBase: its completion callback only. */
public abstract class GeneralHttpServiceBase {
    public interface CompletionHandler {
        void onSuccess(String response, int responseCode);

        void onFailure(String error);
    }
}
