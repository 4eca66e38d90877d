/*
 * Gives Koin a new BundleToNotificationBlockedHelper. The helper needs no dependencies, and this
 * definition ignores both the scope and the parameters.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.BundleToNotificationBlockedHelper

internal object BundleToNotificationBlockedHelperDefinition
    : (Scope, ParametersHolder) -> BundleToNotificationBlockedHelper {

    override fun invoke(scope: Scope, it: ParametersHolder) = BundleToNotificationBlockedHelper()
}
