package com.singular.sdk.internal;

/** Local stand-in for Singular's internal ConfigManagerRepo: its completion callback only. */
public abstract class ConfigManagerRepo {
    public interface CompletionHandler {
        void onCompleted(Object config);

        void onError();
    }
}
