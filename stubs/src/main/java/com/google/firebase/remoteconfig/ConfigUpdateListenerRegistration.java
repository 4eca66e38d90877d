package com.google.firebase.remoteconfig;

/** Local stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration. */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
