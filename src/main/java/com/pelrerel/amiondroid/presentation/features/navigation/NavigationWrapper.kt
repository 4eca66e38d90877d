/*
 * Turns a configuration Step into a navigation action on the main thread, leaving the actual
 * back-stack operations to subclasses.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.presentation.features.configuration.determineRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class NavigationWrapper {
    suspend fun navigateToStep(step: Step) {
        withContext(Dispatchers.Main) {
            when (step) {
                is Step.End -> {
                    // An End step whose final draft has an exitTo route returns to that route;
                    // without one, the whole navigation is reset.
                    val exitTo = step.finalDraft.exitTo
                    if (exitTo != null) {
                        returnTo(exitTo)
                    } else {
                        resetNavigation()
                    }
                }

                else -> {
                    val route = step.determineRoute()
                    // A step whose route cannot be determined throws a NullPointerException here.
                    navigate(route!!)
                }
            }
        }
    }

    abstract fun navigate(route: String)

    abstract fun resetNavigation()

    abstract fun resetTo(route: String): Boolean

    abstract fun returnTo(route: String): Boolean
}
