/*
 * Singleton data failure that UncaughtErrorHandler returns for ServerException.Unauthorized.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.errors.Failure

object UnauthorizedFailure : Failure.DataFailure("User is no longer authorized!")
