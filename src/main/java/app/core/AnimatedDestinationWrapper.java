/*
 * Bundles one navigation destination's state (its spec, back stack entry, controller and
 * dependency-container builder) with an AnimatedVisibilityScope, so destination content can reach
 * both through one object. The destination getters return the stored fields. animateEnterExit and
 * getTransition forward to the wrapped animatedVisibilityScope, so all animation behaviour comes
 * from that scope. All five values are fixed at construction and must be non-null.
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.Modifier;

import com.ramcosta.composedestinations.scope.AnimatedDestinationScope;
import com.ramcosta.composedestinations.spec.DestinationSpec;

import kotlin.jvm.functions.Function3;

public final class AnimatedDestinationWrapper extends DestinationScopeBase implements AnimatedDestinationScope, AnimatedVisibilityScope {
    public final DestinationSpec destination;
    public final ScopeEntry navBackStackEntry;
    public final EntryHandler navController;
    public final Function3 dependenciesContainerBuilder;
    public final AnimatedVisibilityScope animatedVisibilityScope;

    /**
     * The parameter order puts animatedVisibilityScope before dependenciesContainerBuilder, unlike
     * the field order. Every argument is null-checked by name before any field is assigned, so a
     * failed check leaves no half-built object.
     */
    public AnimatedDestinationWrapper(DestinationSpec destination, ScopeEntry navBackStackEntry, EntryHandler navController, AnimatedVisibilityScope animatedVisibilityScope, Function3 dependenciesContainerBuilder) {
        Preconditions.checkParameterNotNull(destination, "destination");
        Preconditions.checkParameterNotNull(navBackStackEntry, "navBackStackEntry");
        Preconditions.checkParameterNotNull(navController, "navController");
        Preconditions.checkParameterNotNull(animatedVisibilityScope, "animatedVisibilityScope");
        Preconditions.checkParameterNotNull(dependenciesContainerBuilder, "dependenciesContainerBuilder");
        this.destination = destination;
        this.navBackStackEntry = navBackStackEntry;
        this.navController = navController;
        this.dependenciesContainerBuilder = dependenciesContainerBuilder;
        this.animatedVisibilityScope = animatedVisibilityScope;
    }

    @Override
    public final Function3 getDependenciesContainerBuilder() {
        return this.dependenciesContainerBuilder;
    }

    @Override
    public final Modifier animateEnterExit(Modifier modifier, EnterAnimation enter, ExitAnimation exit, String label) {
        // The modifier is reported as "<this>" because it is the receiver the animation is applied
        // to. All four arguments are checked before the call is delegated.
        Preconditions.checkParameterNotNull(modifier, "<this>");
        Preconditions.checkParameterNotNull(enter, "enter");
        Preconditions.checkParameterNotNull(exit, "exit");
        Preconditions.checkParameterNotNull(label, "label");
        return this.animatedVisibilityScope.animateEnterExit(modifier, enter, exit, label);
    }

    @Override
    public final DestinationSpec getDestination() {
        return this.destination;
    }

    @Override
    public final ScopeEntry getNavBackStackEntry() {
        return this.navBackStackEntry;
    }

    @Override
    public final EntryHandler getNavController() {
        return this.navController;
    }

    @Override
    public final VisibilityTransition getTransition() {
        // Read from the wrapped scope on each call rather than stored here.
        return this.animatedVisibilityScope.getTransition();
    }
}
