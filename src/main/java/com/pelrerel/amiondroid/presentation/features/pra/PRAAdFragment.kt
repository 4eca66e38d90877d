/*
 * Compose-hosting fragment whose content starts at the PRA screen destination, given by the
 * startRoute getter.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.PRAScreenDestination
import com.ramcosta.composedestinations.spec.Route

class PRAAdFragment : ComposeFragment() {
    override val startRoute: Route
        get() = PRAScreenDestination
}
