/*
 * Adapts a (String, JsonSchemaWalker) pair to a BiConsumer by capturing the rest of a walk's
 * context: the schema, the schema and instance locations, a parent path, a set of visited schemas
 * and a collect-all flag. Each accept call forwards that captured context plus the two arguments
 * to the static JsonSchema.c. The visited set is stored as the exact object passed in, so every
 * consumer built with it shares the same set.
 */
package app.core;

import com.networknt.schema.JsonSchema;
import com.networknt.schema.walk.JsonSchemaWalker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiConsumer;

public final class SchemaWalkConsumer implements BiConsumer {
    public final JsonSchema schema;
    public final WalkLocation schemaLocation;
    public final WalkLocation instanceLocation;
    public final String parentPath;
    public final Set visited;
    public final boolean collectAll;

    public SchemaWalkConsumer(
            final JsonSchema jsonSchema,
            final WalkLocation schemaLoc,
            final WalkLocation instanceLoc,
            final String parentPath,
            final boolean collectAll,
            final LinkedHashSet visitedSchemas
    ) {
        schema = jsonSchema;
        schemaLocation = schemaLoc;
        instanceLocation = instanceLoc;
        this.parentPath = parentPath;
        visited = visitedSchemas;
        this.collectAll = collectAll;
    }

    @Override
    public final void accept(final Object t, final Object u) {
        // The first argument is cast to String and the second to JsonSchemaWalker; arguments of
        // other types throw ClassCastException before the call.
        JsonSchema.c(
                schema,
                schemaLocation,
                instanceLocation,
                parentPath,
                visited,
                collectAll,
                (String) t,
                (JsonSchemaWalker) u
        );
    }
}
