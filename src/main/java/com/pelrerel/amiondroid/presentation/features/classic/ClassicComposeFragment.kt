/*
 * Hosts the classic screen in a fragment by handing the ComposeFragment base
 * ClassicScreenDestination as its start route.
 */
package com.pelrerel.amiondroid.presentation.features.classic

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.ClassicScreenDestination
import com.ramcosta.composedestinations.spec.Route

class ClassicComposeFragment : ComposeFragment() {
    override val startRoute: Route = ClassicScreenDestination
}
