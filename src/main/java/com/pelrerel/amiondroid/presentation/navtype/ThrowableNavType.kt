/*
 * Lets a nullable Throwable travel as a navigation argument, relying on Throwable being
 * Serializable. serializeValue turns a non-null value into serializer text encoded for the route
 * and writes the empty string for null. parseValue maps the empty string back to null and
 * otherwise deserializes and casts. put and both get overloads keep the object as it is in a
 * Bundle or SavedStateHandle.
 */
package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import java.io.Serializable
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

val throwableNavType =
    ThrowableNavType(stringSerializer = DefaultSerializableNavTypeSerializer())

class ThrowableNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<Throwable?>() {

    @Suppress("DEPRECATION")
    override fun get(
        bundle: Bundle,
        key: String
    ): Throwable? {
        return bundle.getSerializable(key) as Throwable?
    }

    override fun parseValue(value: String): Throwable? {
        // A decoded object that is not a Throwable makes this cast throw.
        return if (value == "") null else stringSerializer.fromRouteString(value) as Throwable
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: Throwable?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: Throwable?): String {
        return if (value == null) "" else encodeForRoute(
            stringSerializer.toRouteString(value)
        )
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): Throwable? {
        return savedStateHandle.get(key)
    }
}
