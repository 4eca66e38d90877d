package app.core

import com.pelrerel.auth.domain.helpers.JwtDecoder
import com.pelrerel.auth.sources.models.DecodedJwtPayload
import com.pelrerel.auth.sources.models.DecodedJwtPayloadJsonAdapter
import com.squareup.moshi.Moshi
import java.util.Base64

/**
 * Reads a JWT's payload without checking its signature; null when it is no JWT or lacks a field.
 */
internal class JwtDecoderImpl(moshi: Moshi) : JwtDecoder {
    private val adapter = DecodedJwtPayloadJsonAdapter(moshi)

    override fun getPayload(token: String): DecodedJwtPayload? = runCatching {
        // Index 1 is the payload segment; a token without a dot throws, and runCatching turns that
        // into null.
        adapter.fromJson(String(Base64.getUrlDecoder().decode(token.split('.')[1])))
    }.getOrNull()
}
