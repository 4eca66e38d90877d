/*
 * Carries the user identifier, session id and error filters that GetLoggingConfigUseCase assembles
 * for error reporting.
 */
package com.pelrerel.amiondroid.domain.features.logging.entities

import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter

data class LoggingConfigDataModel(
    val userIdentifier: String,
    val sessionId: String,
    val filters: List<ErrorLogFilter>
)
