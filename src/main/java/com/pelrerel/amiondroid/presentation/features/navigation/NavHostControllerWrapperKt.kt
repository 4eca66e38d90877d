/*
 * Wraps a NavHostController and returns only the NavigationWrapper view of the new
 * NavHostControllerWrapper.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import androidx.navigation.NavHostController

fun NavHostController.toWrapper(): NavigationWrapper {
    val wrapper = NavHostControllerWrapper(this)

    return wrapper
}
