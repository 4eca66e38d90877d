/*
 * Exposes the fixed environment list defined in StaticEnvironments as a Koin singleton.
 */
package com.pelrerel.amiondroid.repositories.features.environments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.StaticEnvironments
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository
import org.koin.core.annotation.Single

@Single
class StaticEnvironmentsRepositoryImpl : StaticEnvironmentsRepository {
    /**
     * This is a getter, not a stored copy, so every read returns StaticEnvironments.environments
     * itself.
     */
    override val staticEnvironments: List<Environment> get() = StaticEnvironments.environments
}
