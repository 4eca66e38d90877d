/*
 * Reads and saves whether the QA indicator shows, with the caller supplying the fallback.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources

interface QAEnvironmentsPrefs {
    fun getShowQAIndicator(default: Boolean): Boolean
    fun saveShowQAIndicator(value: Boolean)
}
