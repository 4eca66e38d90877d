/*
 * Supplies defaults for typed destinations: no arguments, no deep links and the default style.
 * Implementers override only what differs, as SelectLoginScreenDestination does with arguments.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

interface TypedDestination<T> : DestinationSpec<T> {

  override val arguments get() = emptyList<NamedNavArgument>()

  override val deepLinks get() = emptyList<NavDeepLink>()

    override val style: DestinationStyle get() = DestinationStyle.Default
}
