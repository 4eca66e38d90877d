/*
 * Reads config values from stores and fans out change notifications. getStringFromConfig returns a
 * key's string from a store's current entry, or null when the store has no entry or the lookup
 * throws JSONException. notifyListeners queues one ListenerTask per registered listener on the
 * executor. The two patterns classify strings as boolean values.
 */
package app.core;

import com.google.android.gms.common.util.BiConsumer;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Helper class for reading config values from config stores and notifying listeners.
 */
public final class RemoteConfigHelper {
    static {
        Charset.forName("UTF-8");
    }

    /**
     * Pattern matching string representations of false.
     */
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", 2);

    /**
     * Pattern matching string representations of true.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", 2);

    public final Executor executor;

    public final HashSet<BiConsumer> listeners = new HashSet<>();

    public final ConfigStore primaryStore;

    public final ConfigStore secondaryStore;

    public RemoteConfigHelper(ScheduledExecutorService executor, ConfigStore primaryStore, ConfigStore secondaryStore) {
        this.executor = executor;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    public static String getStringFromConfig(ConfigStore store, String key) {
        ConfigEntry configEntry = store.getEntry();

        if (configEntry == null) {
            return null;
        }

        try {
            return configEntry.json.getString(key);
        } catch (JSONException ignored) {

        }
        return null;
    }

    public void notifyListeners(ConfigEntry value, String key) {
        // A null entry sends no notification at all.
        if (value == null) {
            return;
        }

        // Holding the set's lock keeps iteration from racing with changes to the set. The
        // listeners themselves run later on the executor, outside this lock.
        synchronized (this.listeners) {
            for (BiConsumer listener : this.listeners) {
                this.executor.execute(new ListenerTask(listener, key, value, 7));
            }
        }
    }
}
