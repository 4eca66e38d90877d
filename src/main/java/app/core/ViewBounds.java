/*
 * Holds a View, its x and y floats and a MultiRoleAdapter kept as anchor, all fixed at
 * construction.
 */
package app.core;

import android.view.View;

public final class ViewBounds {
    public final MultiRoleAdapter anchor;
    public final View view;
    public final float x;
    public final float y;

    public ViewBounds(View view, float x, float y, MultiRoleAdapter cellRole) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.anchor = cellRole;
    }
}
