/*
 * Reads and writes a ClientState as a JSON object whose one key "client_state" holds a
 * PushNotificationsClientState, and hands that value to the enum adapter taken from Moshi.
 * fromJson walks the object's names, keeps the last "client_state" value it sees and skips every
 * other name with its value. It builds ClientState only if that key appeared with a non-null
 * value. toJson writes exactly that one key.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ClientStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientState>() {
    /**
     * selectName returns 0 for "client_state" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_state")

    private val pushNotificationsClientStateAdapter:
            JsonAdapter<PushNotificationsClientState> =
        moshi.adapter<PushNotificationsClientState>(PushNotificationsClientState::class.java,
            emptySet(), "notificationsClientState")

    override fun fromJson(reader: JsonReader): ClientState {
        var notificationsClientState: PushNotificationsClientState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notificationsClientState = pushNotificationsClientStateAdapter.fromJson(reader)
                    // A JSON null is rejected here at once, so a key that is present but null
                    // fails differently from a key that is missing.
                    if (notificationsClientState == null) {
                        throw unexpectedNull("notificationsClientState",
                            "client_state", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with the local still null when the loop never saw the key, for example
        // on an empty object {}, and that throws a missing-property error.
        return ClientState(
            notificationsClientState =
                notificationsClientState ?: throw missingProperty("notificationsClientState",
                    "client_state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("client_state")
        pushNotificationsClientStateAdapter.toJson(writer, value_.notificationsClientState)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ClientState" + ")"
}
