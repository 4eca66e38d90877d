package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination that takes no navigation arguments and is its own [Direction].
 */
interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec {
    /**
     * With no arguments to encode, the destination's own route is the full route, so it can serve
     * as the direction.
     */
    override fun invoke(navArgs: Unit): Direction = this

    /**
     * Nothing to read from the back stack entry; the result is Unit.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) {}

    override fun argsFrom(savedStateHandle: SavedStateHandle) {}
}
