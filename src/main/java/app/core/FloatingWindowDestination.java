/*
 * Navigation destination marked as FloatingWindow that holds dialog options and a composable
 * builder. The two-argument constructor supplies a default DialogOptions(true, true, 1, true).
 */
package app.core;

import androidx.navigation.FloatingWindow;

import kotlin.jvm.functions.Function3;

public final class FloatingWindowDestination extends NavDestinationBase implements FloatingWindow {
    public final DialogOptions animOptions;
    public final Function3 builder;

    public FloatingWindowDestination(DialogNavigator navigator, ComposableLambda builder) {
        this(navigator, new DialogOptions(true, true, 1, true), builder);
    }

    public FloatingWindowDestination(DialogNavigator navigator, DialogOptions animOptions, ComposableLambda builder) {
        super(navigator);
        this.animOptions = animOptions;
        this.builder = builder;
    }
}
