/*
 * Data failure wrapping a ServerException that has no dedicated failure mapping.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.errors.Failure

class UncaughtNetworkFailure(throwable: Throwable) :
    Failure.DataFailure("An uncaught network error occurred!", throwable)
