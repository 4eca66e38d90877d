/*
 * Lists the five built-in environments in a fixed order: production, pre-production, two named QA
 * environments, then QaRepeato.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

object StaticEnvironments {

    val environments: List<Environment> = listOf(
        Production,
        PreProduction,
        StaticQAEnvironment("amstel"),
        StaticQAEnvironment("budweiser"),
        QaRepeato
    )
}
