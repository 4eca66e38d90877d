/*
 * Adapts a TargetedFlingBehavior to FlingBehavior: performFling forwards the velocity and passes a
 * ScopedCallback of kind 21, holding this adapter and the scroll scope, as the remaining-distance
 * callback.
 */
package app.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior

class TargetedFlingAdapter(
    @JvmField val targetedFling: TargetedFlingBehavior,
    @JvmField val flingHelper: FlingHelper
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val onRemainingDistanceUpdated = ScopedCallback(21, this@TargetedFlingAdapter, this)
        return with(targetedFling) { performFling(initialVelocity, onRemainingDistanceUpdated) }
    }
}
