/*
 * Defines the page text length limit behind the remaining-characters count.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

internal const val MAXIMUM_TEXT_LENGTH = 140
