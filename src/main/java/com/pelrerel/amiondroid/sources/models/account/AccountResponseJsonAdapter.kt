/*
 * Reads and writes AccountResponse, whose single "account" key holds a nested object passed to the
 * AccountDetail adapter that Moshi looks up. The key is optional: if it is absent, accountDetail
 * stays null, and unknown keys are skipped.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account")
    private val nullableAccountDetailAdapter: JsonAdapter<AccountDetail?> = moshi.adapter(AccountDetail::class.java,
            emptySet(), "accountDetail")

    override fun fromJson(reader: JsonReader): AccountResponse {
        var accountDetail: AccountDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountDetail = nullableAccountDetailAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountResponse(
            accountDetail = accountDetail
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountResponse?) {
        // Writing a null response throws, but a null accountDetail is written through the
        // null-safe nested adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullableAccountDetailAdapter.toJson(writer, value_.accountDetail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountResponse)"
}
