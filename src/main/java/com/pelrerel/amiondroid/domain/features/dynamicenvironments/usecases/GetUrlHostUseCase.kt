/*
 * Extracts the host of a URL string with android.net.Uri, returning NoHostFoundFailure when the
 * parsed URI has none.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import android.net.Uri
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure

class GetUrlHostUseCase : SynchronousParamsUseCase<String, String> {

    override fun run(params: String): Either<Failure, String> =
        Uri.parse(params).host?.let { Either.success(it) }
            ?: Either.error(NoHostFoundFailure(params))

    data class NoHostFoundFailure(
        private val url: String
    ) : Failure.DataFailure("$url does not have a host")
}
