/*
 * Encodes a ClientMetrics value through the Firebase encoders ObjectEncoder interface, writing its
 * four fields to the supplied ObjectEncoderContext. Static field descriptors are built once at
 * class load. Each pairs a field name with an unmodifiable property map holding a Protobuf entry
 * that carries the field's tag. encode reads the four fields and adds each under its descriptor;
 * neither the descriptors nor the shared instance hold per-call state.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        TypeIdCache builder1 = TypeIdCache.builder();
        builder1.tag = 1;
        // The map is keyed by the Protobuf annotation type, and the builder's tag becomes that
        // entry's value.
        HashMap map = ComposeNodeInitializer.newMap(Protobuf.class, builder1.build());
        windowDescriptor = new FieldDescriptor("window", ComposeNodeInitializer.unmodifiable(map));
        TypeIdCache builder2 = TypeIdCache.builder();
        builder2.tag = 2;
        HashMap map2 = ComposeNodeInitializer.newMap(Protobuf.class, builder2.build());
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", ComposeNodeInitializer.unmodifiable(map2));
        TypeIdCache builder3 = TypeIdCache.builder();
        builder3.tag = 3;
        HashMap map3 = ComposeNodeInitializer.newMap(Protobuf.class, builder3.build());
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", ComposeNodeInitializer.unmodifiable(map3));
        TypeIdCache builder4 = TypeIdCache.builder();
        builder4.tag = 4;
        HashMap map4 = ComposeNodeInitializer.newMap(Protobuf.class, builder4.build());
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", ComposeNodeInitializer.unmodifiable(map4));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException for other types; fields are then added in tag order.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        TimeWindow window = clientMetrics.window;
        objectEncoderContext.add(windowDescriptor, window);
        objectEncoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
        objectEncoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
    }
}
