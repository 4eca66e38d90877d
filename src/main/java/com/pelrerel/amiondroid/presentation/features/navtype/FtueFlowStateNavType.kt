/*
 * Converts FtueFlowState navigation arguments between route strings and byte arrays, and hands all
 * encoding to the injected serializer. In routes, a null value becomes a fixed marker that
 * parseValue turns back into null; any other value is percent-encoded from the serializer's route
 * string. Bundles, SavedStateHandle and back-stack arguments store the value as a byte array, so a
 * missing key reads back as null.
 */
package com.pelrerel.amiondroid.presentation.features.navtype

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType

class FtueFlowStateNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<FtueFlowState>
) : DestinationsNavType<FtueFlowState?>() {
    private fun fromByteArray(bytes: ByteArray): FtueFlowState =
        serializer.fromByteArray(bytes)

    private fun toByteArray(value: FtueFlowState): ByteArray =
        serializer.toByteArray(value)

    // "%02null%03" is the route-encoded form of the null marker checked in parseValue
    override fun serializeValue(value: FtueFlowState?): String =
        if (value == null) "%02null%03" else Uri.encode(serializer.toRouteString(value))

    override fun parseValue(value: String): FtueFlowState? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value)

    /**
     * A null value stores a null array under the key, which the get overloads then return as null.
     */
    override fun put(bundle: Bundle, key: String, value: FtueFlowState?) =
        bundle.putByteArray(key, value?.let { toByteArray(it) })

    override fun get(bundle: Bundle, key: String): FtueFlowState? =
        bundle.getByteArray(key)?.let { fromByteArray(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): FtueFlowState? =
        savedStateHandle.get<ByteArray>(key)?.let { fromByteArray(it) }

    /**
     * Arguments may be absent on the entry; that case and a missing key both give null.
     */
    override fun get(navBackStackEntry: NavBackStackEntry, key: String): FtueFlowState? =
        navBackStackEntry.arguments?.getByteArray(key)?.let { fromByteArray(it) }
}
