/*
 * Declares reading and saving of one flag for showing a QA indicator.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories

interface QAIndicatorRepository {
    val showQAIndicator: Boolean
    fun saveShowQAIndicator(value: Boolean)
}
