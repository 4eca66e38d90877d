/*
 * Contract for reading and clearing current and legacy login values, namely tokens, usernames and
 * group id. Current token reads are blocking, while legacy reads and every clear suspend.
 */
package com.pelrerel.amiondroid.domain.features.account.repositories

interface MigrationRepository {
    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    suspend fun getLegacyLoginUsername(): String?

    suspend fun getLegacyDepartmentUsername(): String?

    suspend fun getLegacyGroupId(): Long?

    suspend fun getLegacyAccessToken(): String?

    suspend fun clearLegacyLoginUsername()

    suspend fun clearLegacyDepartmentUsername()

    suspend fun clearLegacyGroupId()

    suspend fun clearLegacyAccessToken()

    suspend fun clearAccessToken()

    suspend fun clearRefreshToken()
}
