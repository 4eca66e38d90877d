/*
 * Defines the pre-production environment, which builds each domain from the endpoint's production
 * name.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

object PreProduction :
    Environment(
        name = "Pre-Prod",
        urlPattern = "https://%s.preprod.example"
    ) {
    override fun getDomainUrl(doxEndpoint: DoxEndpoint): String =
        urlPattern.format(doxEndpoint.prodName)
}
