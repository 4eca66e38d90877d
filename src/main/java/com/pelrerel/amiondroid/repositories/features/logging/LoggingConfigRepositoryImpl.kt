/*
 * Returns the remote logging configuration by passing each fetchConfig call straight to the
 * injected LoggingConfigFirebase source, with a null result handed back to the caller unchanged.
 */
package com.pelrerel.amiondroid.repositories.features.logging

import com.pelrerel.amiondroid.domain.features.logging.entities.RemoteLoggingConfig
import com.pelrerel.amiondroid.domain.features.logging.repositories.LoggingConfigRepository
import com.pelrerel.amiondroid.domain.features.logging.sources.LoggingConfigFirebase
import org.koin.core.annotation.Single

@Single
class LoggingConfigRepositoryImpl(
  private val loggingConfigFirebase: LoggingConfigFirebase
) : LoggingConfigRepository {
  override suspend fun fetchConfig(): RemoteLoggingConfig? {
    return loggingConfigFirebase.getLoggingConfig()
  }
}
