/*
 * Hosts the Compose version of the lock screen. The fragment only names
 * FeatureLockScreenDestination as its start route. getNavTarget passes the title through
 * FeatureLockFragmentV2Args, under the same "featureTitle" key the first version uses.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.FeatureLockScreenDestination
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.ramcosta.composedestinations.spec.Route

class FeatureLockFragmentV2 : ComposeFragment() {
    override val startRoute: Route
        get() = FeatureLockScreenDestination

    companion object {
        fun getNavTarget(
            featureTitle: String,
        ) = NavTarget.FragmentTarget(
            FeatureLockFragmentV2::class.java,
            FeatureLockFragmentV2Args(
                featureTitle,
            ).toBundle(),
        )
    }
}
