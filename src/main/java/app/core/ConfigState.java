/*
 * Holds an insertion-ordered map of entries next to an InsetsBounds tracker that is created with a
 * null source and a null set.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Set;

public final class ConfigState {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final InsetsBounds tracker = new InsetsBounds((InsetsSource) null, (Set) null);
}
