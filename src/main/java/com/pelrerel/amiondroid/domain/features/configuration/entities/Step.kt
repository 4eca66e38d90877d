/*
 * Names each stage of the configuration flow as a closed set; only End carries data, the finished
 * draft.
 */
package com.pelrerel.amiondroid.domain.features.configuration.entities

sealed interface Step {
    data object Start : Step
    data object AddLogin : Step
    data object SelectLogin : Step
    data object Department : Step
    data object Group : Step
    data object ClaimSchedule : Step
    data class End(val finalDraft: DraftConfigurationDataModel) : Step
}
