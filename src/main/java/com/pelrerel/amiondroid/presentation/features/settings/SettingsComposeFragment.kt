/*
 * Hosts the settings Compose screen in a fragment by giving the ComposeFragment base the settings
 * destination as its start route.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.spec.Route

class SettingsComposeFragment : ComposeFragment() {

    /**
     * Every instance starts on SettingsScreenDestination, so changing this value changes the first
     * screen the fragment shows.
     */
    override val startRoute: Route = SettingsScreenDestination
}
