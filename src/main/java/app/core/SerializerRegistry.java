/*
 * Builds, once at class initialization, an EncoderConfig that maps seven classes to their encoder
 * instances, with the default fallback encoder.
 */
package app.core;

import java.util.HashMap;

public abstract class SerializerRegistry {
    public static final EncoderConfig registry;

    static {
        // hashMap collects the class-to-encoder entries. hashMap2 receives only remove calls, so
        // it is empty when it is copied.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        FallbackEncoder fallback = EncoderBase.defaultFallback;
        hashMap.put(SerializerRegistry.class, RegistryEncoder.instance);
        hashMap2.remove(SerializerRegistry.class);
        hashMap.put(ClientMetrics.class, ClientMetricsEncoder.instance);
        hashMap2.remove(ClientMetrics.class);
        hashMap.put(TimeWindow.class, TimeWindowEncoder.instance);
        hashMap2.remove(TimeWindow.class);
        hashMap.put(LogSourceMetrics.class, LogSourceMetricsEncoder.instance);
        hashMap2.remove(LogSourceMetrics.class);
        hashMap.put(LogEventDropped.class, LogEventDroppedEncoder.instance);
        hashMap2.remove(LogEventDropped.class);
        hashMap.put(GlobalMetrics.class, GlobalMetricsEncoder.instance);
        hashMap2.remove(GlobalMetrics.class);
        hashMap.put(StorageMetrics.class, StorageMetricsEncoder.instance);
        hashMap2.remove(StorageMetrics.class);
        // Both maps are copied into new HashMaps, so the config does not share the local maps.
        registry = new EncoderConfig(new HashMap(hashMap), new HashMap(hashMap2), fallback, 19);
    }
}
