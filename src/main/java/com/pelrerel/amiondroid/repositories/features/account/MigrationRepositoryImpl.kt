/*
 * Gives migration code read and clear access to what an old install stored. LegacyPrefs holds the
 * usernames, group id and encrypted token; SessionPrefs holds the access and refresh tokens. Each
 * call goes straight to the matching store, so the caller decides the order, such as reading a
 * value before clearing it.
 */
package com.pelrerel.amiondroid.repositories.features.account

import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.account.sources.LegacyPrefs
import com.pelrerel.amiondroid.domain.features.session.sources.SessionPrefs
import org.koin.core.annotation.Single

/**
 * What an old install left behind: its selections and encrypted token in LegacyPrefs, and its
 * session tokens in the deprecated SessionPrefs. Each value is read and cleared on its own.
 */
@Single
class MigrationRepositoryImpl(
    private val legacyPrefs: LegacyPrefs,
    private val sessionPrefs: SessionPrefs,
) : MigrationRepository {
    /**
     * The token getters are plain reads, not suspend calls, unlike the LegacyPrefs reads.
     */
    override fun getAccessToken(): String? = sessionPrefs.accessToken

    override fun getRefreshToken(): String? = sessionPrefs.refreshToken

    override suspend fun getLegacyLoginUsername(): String? = legacyPrefs.getLegacyLoginUsername()

    override suspend fun getLegacyDepartmentUsername(): String? = legacyPrefs.getLegacyDepartmentUsername()

    override suspend fun getLegacyGroupId(): Long? = legacyPrefs.getLegacyGroupId()

    override suspend fun getLegacyAccessToken(): String? = legacyPrefs.getEncryptedAccessToken()

    override suspend fun clearLegacyLoginUsername() = legacyPrefs.clearLegacyLoginUsername()

    override suspend fun clearLegacyDepartmentUsername() = legacyPrefs.clearLegacyDepartmentUsername()

    override suspend fun clearLegacyGroupId() = legacyPrefs.clearLegacyGroupId()

    override suspend fun clearLegacyAccessToken() = legacyPrefs.clearEncryptedAccessToken()

    override suspend fun clearAccessToken() {
        // Clearing writes an empty string into the session token rather than null. The refresh
        // token below is cleared the same way.
        sessionPrefs.accessToken = ""
    }

    override suspend fun clearRefreshToken() {
        sessionPrefs.refreshToken = ""
    }
}
