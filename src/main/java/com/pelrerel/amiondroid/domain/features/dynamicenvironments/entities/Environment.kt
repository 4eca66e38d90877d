/*
 * Base for environments that compare and hash by name alone, so two instances with equal names
 * count as equal.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

sealed class Environment(val name: String, val urlPattern: String) {

  abstract fun getDomainUrl(doxEndpoint: DoxEndpoint = DoxEndpoint.PELREREL): String

  override fun equals(other: Any?): Boolean {
    return (other as? Environment)?.name == name
  }

  override fun hashCode(): Int {
    return name.hashCode()
  }
}
