package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import java.io.Serializable
import java.time.LocalDate
import app.core.eo1
import app.core.nw5
import app.core.pd3

val localDateNavType =
    LocalDateNavType(stringSerializer = nw5())

class LocalDateNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : eo1<LocalDate?>(true) {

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
        return if (value == null) "" else pd3.C(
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
