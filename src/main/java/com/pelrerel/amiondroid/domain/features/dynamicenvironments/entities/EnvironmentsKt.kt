/*
 * Checks whether an environment equals Production, a comparison that looks at names only.
 */
@file:JvmName("EnvironmentsKt")

package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

fun Environment.isProduction(): Boolean {
  return this == Production
}
