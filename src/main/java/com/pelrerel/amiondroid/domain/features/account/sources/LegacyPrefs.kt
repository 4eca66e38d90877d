/*
 * Declares reads for four older stored login values and a separate clear call for each of them.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

interface LegacyPrefs {
    fun getLegacyLoginUsername(): String
    fun getLegacyDepartmentUsername(): String
    fun getLegacyGroupId(): Long
    fun getEncryptedAccessToken(): String

    fun clearLegacyLoginUsername()
    fun clearLegacyDepartmentUsername()
    fun clearLegacyGroupId()
    fun clearEncryptedAccessToken()
}
