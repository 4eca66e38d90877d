/*
 * Groups the dynamic destinations of a navigation graph by the original destination each one
 * wraps. It collects every destination from the graph and keeps only the DynamicDestinationSpec
 * entries. It then buckets them into an insertion-ordered map. The engine type is only
 * null-checked.
 */
package app.core;

import com.ramcosta.composedestinations.dynamic.DynamicDestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.NavGraphSpec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DestinationGrouping {
    /**
     * Keys are original destinations in order of first appearance, and each value is the list of
     * dynamic specs over that key. Destinations that are not dynamic never appear.
     */
    public final LinkedHashMap groups;
    
    public DestinationGrouping(NavHostEngineType engineType, NavGraphSpec navGraph) {
        Intrinsics.checkNotNullParameter(engineType, "engineType");
        Intrinsics.checkNotNullParameter(navGraph, "navGraph");
        this.groups = new LinkedHashMap();

        List allDestinations = MappingKeys.collectDestinations(navGraph);

        ArrayList dynamicDestinations = new ArrayList();
        for (Object dest : allDestinations) {
            if (dest instanceof DynamicDestinationSpec) {
                dynamicDestinations.add(dest);
            }
        }

        LinkedHashMap grouped = this.groups;
        for (Object item : dynamicDestinations) {
            DynamicDestinationSpec spec = (DynamicDestinationSpec) item;
            DestinationSpec original = spec.getOriginalDestination();
            // Lookup uses the original destination's equals and hashCode, so equal originals share
            // one list.
            List group = (List) grouped.get(original);
            if (group == null) {
                group = new ArrayList();
                grouped.put(original, group);
            }
            group.add(spec);
        }
    }
}
