/*
 * Supplies the remote logging config; a null result becomes an error upstream.
 */
package com.pelrerel.amiondroid.domain.features.logging.repositories

import com.pelrerel.amiondroid.domain.features.logging.entities.RemoteLoggingConfig

interface LoggingConfigRepository {
    suspend fun fetchConfig(): RemoteLoggingConfig?
}
