package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import app.core.eo1
import app.core.pd3
import app.core.yh1

val initialParticipantArrayListNavType =
    InitialParticipantArrayListNavType(serializer = yh1(InitialParticipant::class.java))

class InitialParticipantArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : eo1<ArrayList<InitialParticipant>?>(true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<InitialParticipant>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun parseValue(value: String): ArrayList<InitialParticipant>? {
        if (value == "") return null
        if (value == "") return ArrayList()

        val valueWithoutBrackets = value.subSequence(1, value.length - 1)
        return valueWithoutBrackets
            .split("")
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
        return if (value == null) {
            ""
        } else pd3.C(
            "[" + value.joinToString("") { serializer.toRouteString(it) } + "]"
        )
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ArrayList<InitialParticipant>? {
        return savedStateHandle.get(key)
    }
}
