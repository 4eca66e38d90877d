/*
 * Holds an endpoint together with an original URL string and a second URL string.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

data class Host(
    val endpoint: DoxEndpoint,
    val originalUrl: String,
    val url: String
)
