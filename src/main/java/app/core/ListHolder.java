package app.core;

import java.util.List;

public final class ListHolder {
    /**
     * A shared empty holder. items keeps the list it was given; no copy is made.
     */
    public static final ListHolder EMPTY = new ListHolder(EmptyCollections.EMPTY_LIST);
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
