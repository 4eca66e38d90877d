/*
 * Reads and writes ReceivedByDevicePost as an object whose "message" key holds the nested
 * ReceivedByDevice, which is handed to that type's adapter from Moshi. The property has a default,
 * so fromJson records in a bitmask whether "message" appeared. If it did, fromJson calls the
 * public constructor. If it did not, Kotlin's synthetic default-arguments constructor is found by
 * reflection, cached and called with the mask, so the default value applies.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ReceivedByDevicePostJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReceivedByDevicePost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val receivedByDeviceAdapter: JsonAdapter<ReceivedByDevicePost.ReceivedByDevice> = moshi.adapter<ReceivedByDevicePost.ReceivedByDevice>(ReceivedByDevicePost.ReceivedByDevice::class.java,
            emptySet(), "receivedByDevice")

    @Volatile
    private var constructorRef: Constructor<ReceivedByDevicePost>? = null

    override fun fromJson(reader: JsonReader): ReceivedByDevicePost {
        var receivedByDevice: ReceivedByDevicePost.ReceivedByDevice? = null
        // A set bit 0 means "message" has not been read and its default should be used; -1 starts
        // with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    receivedByDevice = receivedByDeviceAdapter.fromJson(reader)
                    if (receivedByDevice == null) {
                        throw unexpectedNull("receivedByDevice", "message", reader)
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
        // Clearing bit 0 of -1 gives 0xfffffffe, so this branch runs only when "message" was
        // present.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters present
            return ReceivedByDevicePost(
                    receivedByDevice = receivedByDevice as ReceivedByDevicePost.ReceivedByDevice
            )
        } else {
            val localConstructor: Constructor<ReceivedByDevicePost> = this.constructorRef ?:
            ReceivedByDevicePost::class.java.getDeclaredConstructor(
                ReceivedByDevicePost.ReceivedByDevice::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // For {} the mask stays -1 and receivedByDevice stays null. The set bit tells the
            // constructor to ignore that null and use ReceivedByDevice(). The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                receivedByDevice,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReceivedByDevicePost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        receivedByDeviceAdapter.toJson(writer, value_.receivedByDevice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ReceivedByDevicePost" + ")"
    }
}
