/*
 * Carries a nullable list of InitialParticipant objects as a navigation argument. It converts the
 * list to and from route text, and stores it in a Bundle or SavedStateHandle as a Parcelable
 * ArrayList. In route form the list sits in square brackets, with each element written by the
 * Parcelable serializer and separated by encodedComma. The empty string means null, so a null list
 * and an empty list stay distinct.
 */
package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.primitives.encodedComma
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val initialParticipantArrayListNavType =
    InitialParticipantArrayListNavType(serializer = DefaultParcelableNavTypeSerializer(InitialParticipant::class.java))

class InitialParticipantArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<InitialParticipant>?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<InitialParticipant>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun parseValue(value: String): ArrayList<InitialParticipant>? {
        if (value == "") return null
        // Checked before the brackets are stripped, because splitting an empty body would give one
        // empty string to deserialize.
        if (value == "[]") return ArrayList()

        // Requires the value to start with '[' and end with ']'; the first and last characters are
        // dropped unchecked.
        val valueWithoutBrackets = value.subSequence(1, value.length - 1)
        return valueWithoutBrackets
            .split(encodedComma)
            .mapTo(ArrayList()) {
                serializer.fromRouteString(it) as InitialParticipant
            }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<InitialParticipant>?
    ) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun serializeValue(value: ArrayList<InitialParticipant>?): String {
        // For participants a and b this builds "[" + text(a) + encodedComma + text(b) + "]", then
        // encodes the whole string once.
        return if (value == null) {
            ""
        } else encodeForRoute(
            "[" + value.joinToString(encodedComma) { serializer.toRouteString(it) } + "]"
        )
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ArrayList<InitialParticipant>? {
        return savedStateHandle.get(key)
    }
}
