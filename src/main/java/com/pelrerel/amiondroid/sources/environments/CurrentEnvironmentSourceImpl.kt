/*
 * Saves and restores the app's selected backend environment through CurrentEnvironmentPrefs,
 * storing its kind as an EnvironmentTypes ordinal plus an id and a name where that kind has them.
 * saveCurrentEnvironment writes these fields, and currentEnvironment rebuilds an Environment from
 * them on every read, so both sides must agree on which fields each kind uses. Dynamic environment
 * segment keys are passed through to the same preferences as a plain string.
 */
package com.pelrerel.amiondroid.sources.environments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.PreProduction
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.QaRepeato
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.StaticQAEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper

import org.koin.core.annotation.Single

@Single
class CurrentEnvironmentSourceImpl(
    private val prefSource: CurrentEnvironmentPrefs
) : CurrentEnvironmentSource {

    // Stored in preferences by ordinal; -1 means nothing has been saved yet
    enum class EnvironmentTypes {
        /**
         * Saved values are ordinals, so these entries must keep their order; inserting or
         * reordering entries would make values saved earlier decode to a different kind.
         */
        DynamicQAType,
        StaticQAType,
        ProductionType,
        PreProductionType
    }

    override val currentEnvironment: Environment get() {
        val currentEnvironmentType = prefSource.currentEnvironmentType
        // A stored 1, for example, maps to StaticQAType and yields a StaticQAEnvironment with the
        // saved name.
        return if (currentEnvironmentType != -1) {
            when (EnvironmentTypes.values()[currentEnvironmentType]) {
                EnvironmentTypes.DynamicQAType -> DynamicEnvironment(
                    prefSource.currentEnvironmentId,
                    prefSource.currentEnvironmentName
                )

                EnvironmentTypes.StaticQAType -> StaticQAEnvironment(
                    prefSource.currentEnvironmentName
                )

                EnvironmentTypes.ProductionType -> Production
                EnvironmentTypes.PreProductionType -> PreProduction
            }

        } else if (BuildConfigWrapper.isQaRepeatoBuild) {
            // When nothing has been saved, QA Repeato builds default to QaRepeato and all other
            // builds to Production.
            QaRepeato
        } else {
            Production
        }
    }

    override val dynamicEnvironmentSegmentKeys: String get() {
        return prefSource.dynamicEnvironmentType
    }

    override fun saveCurrentEnvironment(environment: Environment) {
        // Only these four kinds are written, and any other Environment falls to the empty else and
        // stores nothing, so the next read returns the earlier choice or the default.
        when (environment) {
            is DynamicEnvironment -> {
                prefSource.putCurrentEnvironmentId(environment.id)
                prefSource.putCurrentEnvironmentName(environment.name)
                prefSource.putCurrentEnvironmentType(EnvironmentTypes.DynamicQAType.ordinal)
            }

            is StaticQAEnvironment -> {
                // The saved id is left as it is, because currentEnvironment never reads it for
                // StaticQAType.
                prefSource.putCurrentEnvironmentName(environment.name)
                prefSource.putCurrentEnvironmentType(EnvironmentTypes.StaticQAType.ordinal)
            }

            is Production -> {
                prefSource.putCurrentEnvironmentType(EnvironmentTypes.ProductionType.ordinal)
            }

            is PreProduction -> {
                prefSource.putCurrentEnvironmentType(EnvironmentTypes.PreProductionType.ordinal)
            }

            else -> {}
        }
    }

    override fun saveDynamicEnvironmentSegmentKeys(key: String) {
        prefSource.putDynamicEnvironmentType(key)
    }
}
