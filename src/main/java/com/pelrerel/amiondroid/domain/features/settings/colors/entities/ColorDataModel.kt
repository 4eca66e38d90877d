/*
 * Pairs one staff id with its stored Int color value.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.entities

data class ColorDataModel (
    val staffId: Long,
    val value: Int,
)
