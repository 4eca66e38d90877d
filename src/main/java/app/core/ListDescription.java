/*
 * Value description wrapping a list; its string form shows only the item count, e.g. List (3).
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ListDescription extends ValueDescription {

    public final List items;

    public ListDescription(ArrayList items) {
        this.items = items;
    }

    public String toString() {
        return "List (" + this.items.size() + ')';
    }
}
