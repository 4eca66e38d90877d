/*
 * Defines the production environment, where every endpoint's domain comes from the pattern except
 * for one endpoint.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

object Production :
    Environment(
        name = "Production",
        urlPattern = "https://%s.production.example",
    ) {
    /**
     * AMION skips the pattern and gets a fixed host, while every other endpoint gets its prodName
     * inserted.
     */
    override fun getDomainUrl(doxEndpoint: DoxEndpoint): String =
        if (doxEndpoint == DoxEndpoint.AMION) {
            "https://www.scheduling.example"
        } else urlPattern.format(doxEndpoint.prodName)
}
