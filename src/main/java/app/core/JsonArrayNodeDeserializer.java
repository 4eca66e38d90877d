/*
 * Reads a JSON array into a JsonArrayNode, either a new node made with the configured node factory
 * or a node passed in by the caller, and deserializeContainer does the element work. Input that
 * does not start an array goes to handleUnexpectedToken. withResolved copies the deserializer with
 * two new flags.
 */
package app.core;

public final class JsonArrayNodeDeserializer extends NodeDeserializerBase {
    public static final JsonArrayNodeDeserializer INSTANCE = new JsonArrayNodeDeserializer();

    public JsonArrayNodeDeserializer() {
        super(JsonArrayNode.class, Boolean.TRUE);
    }

    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        if (jsonParser.isExpectedStartArrayToken()) {
            NodeFactory nodeFactory = deserializationContext.config.nodeFactory;
            // getClass() throws a NullPointerException when the factory is missing, before any
            // node is built.
            nodeFactory.getClass();
            JsonArrayNode arrayNode = new JsonArrayNode(nodeFactory);
            deserializeContainer(jsonParser, deserializationContext, nodeFactory, new ComplexArray(0, 0), arrayNode);
            return arrayNode;
        }
        deserializationContext.handleUnexpectedToken(jsonParser, JsonArrayNode.class);
        // If handleUnexpectedToken returns, throw null raises a NullPointerException, so non-array
        // input never yields a value.
        throw null;
    }

    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext, Object obj) {
        JsonArrayNode arrayNode = (JsonArrayNode) obj;
        if (!jsonParser.isExpectedStartArrayToken()) {
            deserializationContext.handleUnexpectedToken(jsonParser, JsonArrayNode.class);
            throw null;
        }
        // The caller's node is passed as the container and returned, instead of a new node.
        deserializeContainer(jsonParser, deserializationContext, deserializationContext.config.nodeFactory, new ComplexArray(0, 0), arrayNode);
        return arrayNode;
    }

    @Override
    public final ValueDeserializer withResolved(boolean z, boolean z2) {
        return new JsonArrayNodeDeserializer(this, z, z2);
    }

    public JsonArrayNodeDeserializer(NodeDeserializerBase base, boolean z, boolean z2) {
        super(base, z, z2);
    }
}
