/*
 * Declares a read-only property that exposes a list of environments.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment

interface StaticEnvironmentsRepository {
    val staticEnvironments: List<Environment>
}
