package com.pelrerel.amiondroid.sources.models.account

import java.time.LocalDateTime
import app.core.be3
import app.core.d12
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4

/**
 * Reads and writes DecodedJwt by hand; the JSON name "exp" maps to the expirationDate property, so
 * that name must match in both directions.
 */
class DecodedJwtJsonAdapter(moshi: qb4) : e93<DecodedJwt>() {
    private val options: kc3 = kc3.a(
        "userId",
        "accountId",
        "exp",
    )

    private val nullableStringAdapter: e93<String?> = moshi.b(
        String::class.java, d12.y, "userId",
    )

    private val nullableLocalDateTimeAdapter: e93<LocalDateTime?> = moshi.b(
        LocalDateTime::class.java, d12.y, "expirationDate",
    )

    override fun fromJson(reader: nc3): DecodedJwt {
        reader.b()

        var userId: String? = null

        var accountId: String? = null

        var expirationDate: LocalDateTime? = null

        while (reader.hasNext()) {
            // Indexes returned here follow the order of names in options, so reordering that list
            // silently moves values into the wrong fields.
            when (reader.i(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> accountId = nullableStringAdapter.fromJson(reader)
                // A missing "exp" key leaves expirationDate null rather than failing; callers must
                // handle a token with no expiry.
                2 -> expirationDate = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.k()
                    reader.skipValue()
                }
            }
        }

        reader.d()

        // Every field stays nullable, so an empty object yields a DecodedJwt with all three values
        // null.
        return DecodedJwt(
            userId = userId,
            accountId = accountId,
            expirationDate = expirationDate,
        )
    }

    override fun toJson(
        writer: be3,
        value: DecodedJwt?,
    ) {
        // Null is rejected here because the adapter writes an object unconditionally; nullable
        // writes need the null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.f("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.f("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.f("exp")
        nullableLocalDateTimeAdapter.toJson(writer, value.expirationDate)
        writer.e()
    }

    override fun toString() = "GeneratedJsonAdapter(DecodedJwt)"
}
