/*
 * Builds NavOptions that pop the back stack up to a destination, either on top of the given
 * options or from scratch.
 */
package com.pelrerel.amiondroid.presentation.utils.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

class NavOptionsFactory {
    fun popUpTo(
        @IdRes destination: Int,
        inclusive: Boolean = true,
        options: NavOptions? = null,
    ): NavOptions =
        options?.newBuilder()?.apply {
            // This replaces any pop-up target copied from options, and saveState is always false.
            setPopUpTo(destination, inclusive, saveState = false)
        }?.build() ?: navOptions {
            popUpTo(destination) {
                this@popUpTo.inclusive = inclusive
            }
        }
}
