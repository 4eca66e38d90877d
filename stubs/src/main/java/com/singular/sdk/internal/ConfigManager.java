package com.singular.sdk.internal;

/** Local stand-in for Singular's internal ConfigManager: its completion callback only. */
public abstract class ConfigManager {
    public interface CompletionHandler {
        void onInitDone();
    }
}
