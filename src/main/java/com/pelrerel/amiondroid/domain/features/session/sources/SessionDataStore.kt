/*
 * Session store contract: observe and set the secure-flag override, and clear stored values.
 */
package com.pelrerel.amiondroid.domain.features.session.sources

import kotlinx.coroutines.flow.Flow

interface SessionDataStore {
    fun observeOverrideSecureFlag(): Flow<Boolean>
    suspend fun applyOverrideSecureFlag(shouldOverride: Boolean)

    suspend fun clear()
}
