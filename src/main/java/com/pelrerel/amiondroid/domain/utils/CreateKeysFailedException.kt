/*
 * Carries the exception that made key creation fail and prints its trace before this exception's
 * own.
 */
package com.pelrerel.amiondroid.domain.utils

/**
 * Exception that holds the original exception
 */
class CreateKeysFailedException(val finalException: Exception?) : CipherHelper.FailedToCreateKeyException() {
    override fun printStackTrace() {
        finalException?.printStackTrace() ?: super.printStackTrace()
        super.printStackTrace()
    }
}
