/*
 * Builds staging URLs for a numbered, named dynamic environment, using dynamicName, then qaName,
 * then prodName as the host label.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

open class DynamicEnvironment(val id: Int, _name: String) :
  Environment(_name, "https://%s.%s.pelrerel-staging.services") {

  override fun getDomainUrl(doxEndpoint: DoxEndpoint) =
    urlPattern.format(doxEndpoint.dynamicName ?: doxEndpoint.qaName ?: doxEndpoint.prodName, name)
}
