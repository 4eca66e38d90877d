/*
 * A holder for a list, with a shared instance that wraps an empty list.
 */
package app.core;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ListHolder {
    /**
     * A single shared instance is reused wherever an empty holder is needed.
     */
    public static final ListHolder EMPTY = new ListHolder(CollectionsKt.emptyList());
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
