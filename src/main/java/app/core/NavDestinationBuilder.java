/*
 * Collects arguments, deep links, actions, a route and an id. build asks the navigator for a new
 * destination and copies each collection into it in the order entries were added. The route and
 * the id are applied only when set, and the label is always cleared.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class NavDestinationBuilder {
    public final NavigatorRegistry navigator;
    public final int id;
    public final String route;
    public final LinkedHashMap arguments;
    public final ArrayList deepLinks;
    public final LinkedHashMap actions;

    public NavDestinationBuilder(NavigatorRegistry navigator, String route) {
        this.navigator = navigator;
        // The id always stays -1 here, and build reads -1 as unset, so the destination keeps the
        // id that createDestination gave it.
        this.id = -1;
        this.route = route;
        this.arguments = new LinkedHashMap();
        this.deepLinks = new ArrayList();
        this.actions = new LinkedHashMap();
    }

    public DestinationNode build() {
        DestinationNode destination = this.navigator.createDestination();
        destination.label = null;
        // LinkedHashMap keeps insertion order, so arguments and actions reach the destination in
        // the order they were put.
        for (Map.Entry entry : (Set<Map.Entry>) this.arguments.entrySet()) {
            destination.addArgument((String) entry.getKey(), (ArgumentSpec) entry.getValue());
        }
        for (DeepLinkSpec deepLink : (ArrayList<DeepLinkSpec>) this.deepLinks) {
            destination.addDeepLink(deepLink);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) this.actions.entrySet()) {
            destination.putAction(((Number) entry2.getKey()).intValue(), entry2.getValue());
        }
        String str = this.route;
        // A null route leaves the destination's own route as it was.
        if (str != null) {
            destination.setRoute(str);
        }
        int i = this.id;
        if (i != -1) {
            destination.id = i;
        }
        return destination;
    }
}
