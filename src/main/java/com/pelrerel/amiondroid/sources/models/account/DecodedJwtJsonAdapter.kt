/*
 * Converts between a DecodedJwt and a JSON object with userId, accountId and exp keys, in both
 * directions. The Options table fixes the key positions that the numeric branches in fromJson rely
 * on, and two delegate adapters from the supplied Moshi read and write each value. fromJson fills
 * local variables as keys arrive and builds the DecodedJwt once the object closes. toJson writes
 * the same three keys back under the same names, so its output reads back to an equal value.
 */
package com.pelrerel.amiondroid.sources.models.account

import java.time.LocalDateTime
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class DecodedJwtJsonAdapter(moshi: Moshi) : JsonAdapter<DecodedJwt>() {
    /**
     * Positions here are the numbers selectName returns, so reordering these names without
     * renumbering the when branches in fromJson would feed a value to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "accountId",
        "exp",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "userId",
    )

    /**
     * Building this adapter needs the Moshi instance to supply one for LocalDateTime, and the JSON
     * key it reads is exp, not expirationDate.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "expirationDate",
    )

    override fun fromJson(reader: JsonReader): DecodedJwt {
        reader.beginObject()

        var userId: String? = null

        var accountId: String? = null

        var expirationDate: LocalDateTime? = null

        // A key absent from the input leaves its variable null, and a key repeated in the input
        // keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> accountId = nullableStringAdapter.fromJson(reader)
                2 -> expirationDate = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return DecodedJwt(
            userId = userId,
            accountId = accountId,
            expirationDate = expirationDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DecodedJwt?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("exp")
        nullableLocalDateTimeAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DecodedJwt)"
}
