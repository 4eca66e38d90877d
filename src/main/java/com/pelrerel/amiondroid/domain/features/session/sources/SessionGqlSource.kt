package com.pelrerel.amiondroid.domain.features.session.sources

import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel

interface SessionGqlSource {
    /**
     * The profile of the given uuid; a failed request throws.
     */
    suspend fun getDoxProfile(uuid: String): DoxProfileDataModel
}
