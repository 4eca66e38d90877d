/*
 * Holds navigation option values and, through popUpTo, records a route to pop back to. popUpTo
 * rejects a blank route, drops any earlier id target, and runs the caller's block on a new
 * PopUpToBuilder whose inclusive and saveState flags are then copied back.
 */
package app.core;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavOptions;

import kotlin.jvm.functions.Function1;

public final class NavOptionsBuilder {
    public final NavOptions.Builder optionsState = new NavOptions.Builder();
    public boolean singleTop;
    public boolean restoreState;
    public int popUpToId = -1;
    public String popUpToRoute;
    public boolean inclusive;
    public boolean saveState;

    public final void popUpTo(Function1 popUpToBuilder, String route) {
        Intrinsics.checkNotNull(route, "route");
        Intrinsics.checkNotNull(popUpToBuilder, "popUpToBuilder");
        // A route made only of whitespace, such as "  ", fails here with IllegalArgumentException.
        if (!StringsKt.isBlank(route)) {
            this.popUpToRoute = route;
            // -1 means no id target, so the route alone decides the pop target.
            this.popUpToId = -1;
            this.inclusive = false;
            PopUpToBuilder options = new PopUpToBuilder();
            popUpToBuilder.invoke(options);
            this.inclusive = options.getInclusive();
            this.saveState = options.getSaveState();
            return;
        }
        throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
    }
}
