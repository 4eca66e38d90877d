/*
 * Registers one fixed dynamic environment under id 265 and a set name.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

object QaRepeato : DynamicEnvironment(
    id = 265,
    _name = "qa-repeato-1"
)
