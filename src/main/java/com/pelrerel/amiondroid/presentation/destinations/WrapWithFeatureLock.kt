package com.pelrerel.amiondroid.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.wrapper.DestinationWrapper
import com.ramcosta.composedestinations.wrapper.Wrap

/**
 * Shows the destination's content through the feature-lock wrapper, which decides whether the
 * content or the lock screen is drawn.
 */
@Composable
internal fun WrapWithFeatureLock(
    scope: DestinationScope<*>,
    featureLock: DestinationWrapper,
    content: @Composable () -> Unit
) {
    // This delegates to the library's Wrap, so any destination scope can be locked, whatever its
    // argument type.
    scope.Wrap(featureLock, content)
}
