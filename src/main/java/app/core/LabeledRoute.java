/*
 * Pairs a route with a label; toString gives only the label, so printed values never show the
 * route.
 */
package app.core;

public final class LabeledRoute extends RouteBase {
    public final String route;
    public final String label;

    public LabeledRoute(String route, String label) {
        this.route = route;
        this.label = label;
    }

    @Override
    public String toString() {
        String label = this.label;
        return label;
    }
}
