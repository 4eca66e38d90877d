/*
 * Gives destinations default values for style, arguments and deep links. It also sends back-stack
 * argument extraction to the Bundle overload of argsFrom that each implementer writes.
 */
package com.pelrerel.amiondroid.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink

interface TypedDestination<T> : DestinationSpec<T> {
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Implementers only need to write the Bundle overload; this converts a back-stack entry into
     * that call.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T {
        return argsFrom(navBackStackEntry.arguments)
    }

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()
}
