/*
 * Combines three environment stores behind one object: dynamic environment calls go to
 * DynamicEnvironmentsApiRepository, the fixed list comes from StaticEnvironmentsRepository, and
 * saved selections live in CurrentEnvironmentSource. Only the current host is held here, in a
 * memory field that setCurrentHost fills and clearCurrentHost empties. Koin registers one instance
 * and binds it to CurrentEnvironmentRepository.
 */
package com.pelrerel.amiondroid.repositories.features.environments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.HostWrapper
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import org.koin.core.annotation.Single

@Single(binds = [CurrentEnvironmentRepository::class])
class EnvironmentsRepositoryImpl(
    private val dynamicEnvironmentsApiRepository: DynamicEnvironmentsApiRepository,
    private val staticEnvironmentsRepository: StaticEnvironmentsRepository,
    private val currentEnvironmentSource: CurrentEnvironmentSource,
) : DynamicEnvironmentsApiRepository,
    StaticEnvironmentsRepository,
    CurrentEnvironmentRepository {

    override suspend fun getDynamicEnvironmentKey(id: Int): String = dynamicEnvironmentsApiRepository.getDynamicEnvironmentKey(id)

    override suspend fun getDynamicEnvironments(): List<DynamicEnvironment> =
        dynamicEnvironmentsApiRepository.getDynamicEnvironments()

    /**
     * This is a getter, so each read asks the static repository again rather than keeping a copy.
     */
    override val staticEnvironments: List<Environment> get() = staticEnvironmentsRepository.staticEnvironments

    override suspend fun saveCurrentDynamicEnvironmentSegmentKeys(key: String) =
        currentEnvironmentSource.saveDynamicEnvironmentSegmentKeys(key)

    override suspend fun saveCurrentEnvironment(environment: Environment) =
        currentEnvironmentSource.saveCurrentEnvironment(environment)

    /**
     * Lives only as long as this singleton instance and is never persisted, so currentHost reads
     * null after a restart until setCurrentHost runs.
     */
    private var cachedHost: HostWrapper? = null

    override val currentHost: HostWrapper? get() = cachedHost

    override fun setCurrentHost(host: HostWrapper) {
        cachedHost = host
    }

    override fun clearCurrentHost() {
        cachedHost = null
    }

    /**
     * Unlike the host, the environment and the segment keys are read from CurrentEnvironmentSource
     * on every call, so they reflect the last save calls.
     */
    override fun getCurrentEnvironment(): Environment = currentEnvironmentSource.currentEnvironment

    override fun getCurrentDynamicEnvironmentSegmentKeys(): String = currentEnvironmentSource.dynamicEnvironmentSegmentKeys
}
