/*
 * Holds a GraphQL field: its name, type, condition, arguments and selections.
 */
package app.core;

import java.util.List;

public final class GraphQlField extends MappingKeys {
    public final String name;
    public final GraphQlType type;
    public final EmptyCollections condition;
    public final List arguments;
    public List orderedObjects;
    public final List selections;

    /**
     * All five arguments must be non-null, or checkNotNullParameter throws. orderedObjects is not
     * set here and stays null until something assigns it.
     */
    public GraphQlField(String str, GraphQlType type, EmptyCollections emptyCollections, List list, List list2) {
        super();
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(emptyCollections, "condition");
        Intrinsics.checkNotNullParameter(list, "arguments");
        Intrinsics.checkNotNullParameter(list2, "selections");
        this.name = str;
        this.type = type;
        this.condition = emptyCollections;
        this.arguments = list;
        this.selections = list2;
    }
}
