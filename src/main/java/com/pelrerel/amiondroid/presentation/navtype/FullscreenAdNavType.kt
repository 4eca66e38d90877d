package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import app.core.eo1
import app.core.pd3
import app.core.yh1

val fullscreenAdNavType = FullscreenAdNavType(stringSerializer = yh1(FullscreenAd::class.java))

class FullscreenAdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : eo1<FullscreenAd?>(true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): FullscreenAd? {
        return bundle.getParcelable<FullscreenAd>(key)
    }

    override fun parseValue(value: String): FullscreenAd? {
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
        return if (value == null) "" else pd3.C(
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
