/*
 * Bundles a name, a URL and its endpoint into one value.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

data class HostWrapper(val name: String, val url: String, val endpoint: DoxEndpoint)
