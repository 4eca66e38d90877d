/*
 * Converts a nullable FullscreenAd navigation argument between route text, a Bundle entry and a
 * SavedStateHandle entry. serializeValue and parseValue form the route pair, where the empty
 * string stands for null in both directions. put and both get overloads store and read the
 * Parcelable object directly under the given key. Route text comes from the injected Parcelable
 * serializer and is then encoded for route use.
 */
package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance built with the library's default Parcelable serializer for FullscreenAd.
 */
val fullscreenAdNavType = FullscreenAdNavType(stringSerializer = DefaultParcelableNavTypeSerializer(FullscreenAd::class.java))

class FullscreenAdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<FullscreenAd?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): FullscreenAd? {
        return bundle.getParcelable<FullscreenAd>(key)
    }

    override fun parseValue(value: String): FullscreenAd? {
        // Non-empty text must decode to a FullscreenAd, otherwise the cast throws
        // ClassCastException.
        return if (value == "") null else stringSerializer.fromRouteString(value) as FullscreenAd
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: FullscreenAd?
    ) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: FullscreenAd?): String {
        return if (value == null) "" else encodeForRoute(
            stringSerializer.toRouteString(value)
        )
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): FullscreenAd? {
        return savedStateHandle.get(key)
    }
}
