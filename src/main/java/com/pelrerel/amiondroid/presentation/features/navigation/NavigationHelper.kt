/*
 * Applies navigation targets to a NavControllerWrapper in step with a lifecycle. The factory
 * builds the wrapper on ON_CREATE, and the Navigator's navTargetLiveData passes each target to
 * handleNavTarget from ON_RESUME until ON_PAUSE. onCreate must run before onResume, or the
 * lateinit wrapper throws.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrerel.amiondroid.presentation.utils.navigation.NavControllerWrapper
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationHelper(private val onInitNavControllerWrapper: () -> NavControllerWrapper) :
    DefaultLifecycleObserver,
    KoinComponent {
    private val navigator: Navigator by inject()
    private lateinit var navControllerWrapper: NavControllerWrapper

    override fun onCreate(owner: LifecycleOwner) {
        this.navControllerWrapper = onInitNavControllerWrapper()
    }

    override fun onResume(owner: LifecycleOwner) {
        navigator.navTargetLiveData.observe(owner) { navTarget ->
            navControllerWrapper.handleNavTarget(navTarget)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // This drops every observer tied to the owner, not only the one added in onResume.
        navigator.navTargetLiveData.removeObservers(owner)
    }
}
