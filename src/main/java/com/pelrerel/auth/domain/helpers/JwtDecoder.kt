/*
 * Decodes a token's payload; the result is nullable, so decoding may yield nothing.
 */
package com.pelrerel.auth.domain.helpers

import com.pelrerel.auth.sources.models.DecodedJwtPayload

internal interface JwtDecoder {
    fun getPayload(token: String): DecodedJwtPayload?
}
