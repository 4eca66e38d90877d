/*
 * Sends each trackable to the analytics client once it passes schema validation, and passes user
 * login and logout to both the client and the Singular tracker. track() starts a coroutine per
 * item; items that fail validation are emitted on validationFailedFlow, which onValidationFailed
 * collects.
 */
package com.pelrerel.amiondroid.tracker.analytics

import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.domain.utils.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class AnalyticsTracker(
    internal val analyticsClient: AnalyticsClient,
    internal val schemaValidator: SchemaValidator,
    private val singularTracker: SingularTracker,
    private val appScope: AppScope
) {
    internal val validationFailedFlow = MutableSharedFlow<Trackable>()
    /**
     * Parallelism of one stops two tracking coroutines from running at the same time.
     */
    private val trackingDispatcher = Dispatchers.IO.limitedParallelism(1)

    fun login(userId: String) {
        // An empty id, or the id already logged in, changes nothing.
        if (userId == analyticsClient.userId() || userId.isEmpty()) return
        analyticsClient.login(userId)
        singularTracker.setUserId(userId)
    }

    fun logout() {
        analyticsClient.logout()
        singularTracker.removeUserId()
    }

    @VisibleForTesting
    suspend fun onValidationFailed(block: (Trackable) -> Unit) {
        validationFailedFlow.collect { block(it) }
    }
    
    fun track(trackable: Trackable) {
        appScope.launch(trackingDispatcher) {
            // Disabled trackables are dropped with no failure emission.
            if (trackable.disabled) return@launch
            val valid = schemaValidator.validate(trackable)
            // A null result counts as a failure, the same as false.
            if (valid == true) when (trackable) {
                is Screen -> analyticsClient.trackScreen(trackable)
                is Event -> analyticsClient.trackEvent(trackable)
                is AppLifecycleEvent -> analyticsClient.trackLifecycleEvent(trackable)
            } else validationFailedFlow.emit(trackable)
        }
    }
}
