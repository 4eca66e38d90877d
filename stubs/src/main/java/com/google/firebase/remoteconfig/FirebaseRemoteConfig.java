package com.google.firebase.remoteconfig;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local stand-in for Firebase Remote Config (firebase-config is served by no registry here): an
 * in-memory config with defaults, fetched and active values. A fetch reads {@link #TEMPLATE}, the
 * published side, seeded from "remote_config" in stubs/data.json; changed keys reach the update
 * listeners as a real-time update would. Only the members the project calls.
 */
public class FirebaseRemoteConfig {
    /** The published template that a fetch returns; tests may change it before fetching. */
    public static final Map<String, String> TEMPLATE = new ConcurrentHashMap<>(published());
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile Map<String, String> fetched = Map.of(), active = Map.of();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseRemoteConfig());
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        values.forEach((k, v) -> defaults.put(k, v instanceof byte[] b ? new String(b) : String.valueOf(v)));
        return Tasks.forResult(null);
    }

    /**
     * Every fetch reads TEMPLATE here; Firebase throttles fetches by the minimum fetch interval,
     * twelve hours by default.
     */
    public Task<Void> fetch() {
        Map<String, String> now = Map.copyOf(TEMPLATE);
        Set<String> changed = new HashSet<>(now.keySet());
        changed.addAll(fetched.keySet());
        changed.removeIf(k -> String.valueOf(now.get(k)).equals(String.valueOf(fetched.get(k))));
        fetched = now;
        // Listeners hear of changes on each fetch here; Firebase pushes them over its own
        // real-time stream instead.
        if (!changed.isEmpty()) {
            ConfigUpdate update = ConfigUpdate.create(changed);
            listeners.forEach(l -> l.onUpdate(update));
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; the result says whether anything changed. */
    public Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public String getString(String key) {
        String v = active.getOrDefault(key, defaults.get(key));
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return List.of("1", "true", "t", "yes", "y", "on").contains(getString(key).trim().toLowerCase());
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    private static Map<String, String> published() {
        Map<String, String> values = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/stubs/data.json")) {
            new ObjectMapper().readTree(in).path("remote_config").fields()
                    .forEachRemaining(e -> values.put(e.getKey(), e.getValue().asText()));
        } catch (Exception e) {
            throw new IllegalStateException("stubs/data.json", e);
        }
        return values;
    }
}
