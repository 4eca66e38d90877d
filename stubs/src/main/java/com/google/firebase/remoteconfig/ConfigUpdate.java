package com.google.firebase.remoteconfig;

import java.util.Set;

/** Local stand-in for Firebase Remote Config's ConfigUpdate: the keys a real-time update changed. */
public abstract class ConfigUpdate {

    public static ConfigUpdate create(Set<String> updatedKeys) {
        Set<String> keys = Set.copyOf(updatedKeys);
        return new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return keys;
            }
        };
    }

    public abstract Set<String> getUpdatedKeys();
}
