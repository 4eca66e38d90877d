/*
 * Registers the departments onboarding screen as a navigation destination with one optional string
 * argument, baseAccountUserName. Callers build a Direction through invoke, which writes the
 * argument into the route's query. When the destination opens, the argument is read back into
 * NavArgs from a Bundle or a SavedStateHandle. Content then unpacks it and passes it to
 * DepartmentsFtueScreen, together with a navigator and a back-result channel that carries a
 * String.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments.DepartmentsFtueScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

/**
 * @see DepartmentsFtueScreen
 */
public object DepartmentsFtueScreenDestination :
    TypedDestination<DepartmentsFtueScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "departments_ftue_screen"

    /**
     * The {baseAccountUserName} placeholder must match the name declared in arguments and the keys
     * read in argsFrom; renaming only one of them breaks argument lookup.
     */
    override val route: String = "$baseRoute?baseAccountUserName={baseAccountUserName}"

    /**
     * The argument is declared nullable with a null default, so the route still matches when no
     * value is given.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("baseAccountUserName") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            },
        )

    /**
     * Delegates to the named-parameter overload so that both entry points encode the route the
     * same way.
     */
    public override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        baseAccountUserName = navArgs.baseAccountUserName,
    )

    // Null, empty and placeholder values are encoded with markers so they survive the route.
    public operator fun invoke(baseAccountUserName: String? = null): Direction =
        Direction(
            "$baseRoute?baseAccountUserName=" +
                DestinationsStringNavType.serializeValue("baseAccountUserName", baseAccountUserName),
        )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            baseAccountUserName = DestinationsStringNavType.safeGet(bundle, "baseAccountUserName"),
        )
    }

    /**
     * Reads the same key as the route placeholder, here from saved state instead of a Bundle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            baseAccountUserName = savedStateHandle.get<String>("baseAccountUserName"),
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (baseAccountUserName) = navArgs
        val navigator: DestinationsNavigator = destinationsNavigator
        // The String type here is the result type that the receiving side must declare in order to
        // get the value back.
        val isBaseAccountStateLoaded: ResultBackNavigator<String> = resultBackNavigator()
        DepartmentsFtueScreen(
            navigator,
            isBaseAccountStateLoaded,
            baseAccountUserName,
        )
    }

    public data class NavArgs(
        public val baseAccountUserName: String? = null,
    )
}
