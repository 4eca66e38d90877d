/*
 * Hosts the fullscreen ad screen as a Compose fragment that starts at
 * FullscreenAdScreenDestination and keeps the bottom navigation hidden.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.FullscreenAdScreenDestination
import com.ramcosta.composedestinations.spec.Route

class FullscreenAdFragment : ComposeFragment() {
    override val startRoute: Route = FullscreenAdScreenDestination

    override fun showBottomNav() = false
}
