/*
 * Chooses between dev and production configuration from the build's debug flag and the currently
 * selected environment.
 */
package com.pelrerel.amiondroid.repositories.utils

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper

/**
 * Decides whether the debug configuration of the app should be used
 */
class IsDebugConfig(private val environmentRepository: CurrentEnvironmentRepository) {
    /**
     * In a debug build this returns true without reading the environment; otherwise only the
     * Production environment gives false.
     */
    fun shouldUseDev(): Boolean = BuildConfigWrapper.debug ||
            environmentRepository.getCurrentEnvironment() != Production
}
