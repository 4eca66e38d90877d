/*
 * Lists the backend services as a closed set, each holding a production host label and optional QA
 * and dynamic labels.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

/**
 * qaName and dynamicName default to null, so DynamicEnvironment.getDomainUrl falls back to
 * prodName for them.
 */
sealed class DoxEndpoint(val prodName: String, val qaName: String? = null, val dynamicName: String? = null) {

  companion object {
    const val AMION_PROD = "https://www.amion.com"
    const val DYNAMIC = "https://dynamic.pelrerel.services"
  }

  data object AMION : DoxEndpoint(prodName = "amion-app") {
    override fun toString() = "AMION"
  }

  data object AUTH : DoxEndpoint(prodName = "auth", dynamicName = "auth-api") {
    override fun toString(): String = "AUTH"
  }

  data object CAMPAIGNS : DoxEndpoint(prodName = "campaigns") {
    override fun toString() = "CAMPAIGNS"
  }

  /**
   * PELREREL and GRAPHQL share the qaName "pelrerel", so a dynamic environment maps both to the
   * same host.
   */
  data object PELREREL : DoxEndpoint(prodName = "www", qaName = "pelrerel") {
    override fun toString() = "PELREREL"
  }

  data object GRAPHQL : DoxEndpoint(prodName = "graphql", qaName = "pelrerel") {
    override fun toString() = "GRAPHQL"
  }

  data object PNA : DoxEndpoint(prodName = "push-notification-api") {
    override fun toString() = "PNA"
  }
}
