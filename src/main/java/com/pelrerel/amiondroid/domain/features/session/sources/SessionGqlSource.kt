package com.pelrerel.amiondroid.domain.features.session.sources

import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel

interface SessionGqlSource {
    /**
     * Returns null when no profile exists for the given uuid, so callers must handle absence.
     */
    suspend fun getDoxProfile(uuid: String): DoxProfileDataModel?
}
