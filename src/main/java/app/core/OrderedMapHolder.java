/*
 * Holds a LinkedHashMap, so iteration follows insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}
