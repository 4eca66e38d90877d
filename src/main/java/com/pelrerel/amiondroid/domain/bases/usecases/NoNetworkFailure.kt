/*
 * A single shared DataFailure instance with a fixed no-network message.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.errors.Failure

object NoNetworkFailure : Failure.DataFailure(message = "No network connection")
