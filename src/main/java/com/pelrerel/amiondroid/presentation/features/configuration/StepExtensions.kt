/*
 * Maps each configuration step to the route of its matching Ftue screen, for callers that navigate
 * to the next step.
 */
package com.pelrerel.amiondroid.presentation.features.configuration

import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.presentation.destinations.AddNewLoginFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ClaimScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.GroupsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SelectLoginFtueScreenDestination

/**
 * The when has no else branch, so it must cover every Step subtype; Start throws because it is
 * never a valid next step, and End yields null because no screen follows it.
 */
fun Step.determineRoute(): String? =
    when (this) {
        is Step.Start -> throw Exception("Step.Start cannot be the next step")
        is Step.AddLogin -> AddNewLoginFtueScreenDestination.route
        is Step.SelectLogin -> SelectLoginFtueScreenDestination.route
        is Step.Department -> DepartmentsFtueScreenDestination.route
        is Step.Group -> GroupsFtueScreenDestination.route
        is Step.ClaimSchedule -> ClaimScheduleFtueScreenDestination.route
        is Step.End -> null
    }
