/*
 * Carries a nullable LocalDate as a navigation argument by treating it as a Serializable. Route
 * text comes from the library's default Serializable serializer and is then encoded for the route,
 * with the empty string used for null. parseValue reverses this and casts the result back to
 * LocalDate. Bundle and SavedStateHandle storage keep the object itself under the given key.
 */
package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import java.io.Serializable
import java.time.LocalDate
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

val localDateNavType =
    LocalDateNavType(stringSerializer = DefaultSerializableNavTypeSerializer())

class LocalDateNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<LocalDate?>() {

    // Silences the deprecation warning of the one-argument getSerializable.
    @Suppress("DEPRECATION")
    override fun get(
        bundle: Bundle,
        key: String
    ): LocalDate? {
        return bundle.getSerializable(key) as LocalDate?
    }

    override fun parseValue(value: String): LocalDate? {
        return if (value == "") null else stringSerializer.fromRouteString(value) as LocalDate
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: LocalDate?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: LocalDate?): String {
        return if (value == null) "" else encodeForRoute(
            stringSerializer.toRouteString(value)
        )
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): LocalDate? {
        return savedStateHandle.get(key)
    }
}
