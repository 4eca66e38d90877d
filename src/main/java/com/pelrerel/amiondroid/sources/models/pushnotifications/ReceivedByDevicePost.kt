/*
 * With no arguments this serialises as {"message": {"received_by_device": true}}, because both
 * levels give their only property a default.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceivedByDevicePost(
    @Json(name = "message")
    val receivedByDevice: ReceivedByDevice = ReceivedByDevice()
) {
    @JsonClass(generateAdapter = true)
    data class ReceivedByDevice(
        @Json(name = "received_by_device")
        val receivedByDevice: Boolean = true)
}
