/*
 * Source-level contract for reading the remote logging config, which may be null.
 */
package com.pelrerel.amiondroid.domain.features.logging.sources

import com.pelrerel.amiondroid.domain.features.logging.entities.RemoteLoggingConfig

interface LoggingConfigFirebase {
    
    suspend fun getLoggingConfig(): RemoteLoggingConfig?
}
