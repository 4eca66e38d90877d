/*
 * Converts ReceivedByDevicePost.ReceivedByDevice to and from {"received_by_device": <boolean>} and
 * reads the value through Moshi's Boolean adapter. A present key clears bit 0 of a mask, and the
 * public constructor then gets the value that was read. An absent key leaves the mask at -1, so
 * the cached synthetic default-arguments constructor is used and the field takes its default of
 * true. Writing always emits the key.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ReceivedByDevicePost_ReceivedByDeviceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReceivedByDevicePost.ReceivedByDevice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("received_by_device")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "receivedByDevice")

    @Volatile
    private var constructorRef: Constructor<ReceivedByDevicePost.ReceivedByDevice>? = null

    override fun fromJson(reader: JsonReader): ReceivedByDevicePost.ReceivedByDevice {
        // This starts as false rather than null, so the reflective call still has a non-null value
        // for the primitive boolean parameter when the key is absent. The mask makes the
        // constructor ignore that value.
        var receivedByDevice: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    receivedByDevice = booleanAdapter.fromJson(reader)
                    // A JSON null for the key is an error; it does not fall back to the default.
                    if (receivedByDevice == null) {
                        throw unexpectedNull("receivedByDevice", "received_by_device", reader)
                    }
                    mask0 = mask0 and (0x00000001.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"received_by_device": false} leaves mask0 at -2, which equals
        // 0xfffffffe.toInt(), so false is passed directly.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters present
            return ReceivedByDevicePost.ReceivedByDevice(
                    receivedByDevice = receivedByDevice as Boolean
            )
        } else {
            val localConstructor: Constructor<ReceivedByDevicePost.ReceivedByDevice> =
                    this.constructorRef ?:
                    ReceivedByDevicePost.ReceivedByDevice::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {} keeps mask0 at -1, so the constructor discards the false placeholder and
            // sets receivedByDevice to true.
            return localConstructor.newInstance(
                receivedByDevice,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReceivedByDevicePost.ReceivedByDevice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("received_by_device")
        booleanAdapter.toJson(writer, value_.receivedByDevice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ReceivedByDevicePost.ReceivedByDevice" + ")"
    }
}
