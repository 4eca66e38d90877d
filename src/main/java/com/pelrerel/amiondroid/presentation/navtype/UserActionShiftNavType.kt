/*
 * Converts a nullable UserActionShift navigation argument between route text and stored Parcelable
 * form. For routes, serializeValue writes the Parcelable serializer's text, encoded for the route,
 * or the empty string for null. parseValue undoes that and casts back to UserActionShift. put and
 * the Bundle and SavedStateHandle get overloads hold the object directly under the key, so those
 * paths involve no text conversion.
 */
package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams.UserActionShift
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance built with the library's default Parcelable serializer for UserActionShift.
 */
val userActionShiftNavType =
    UserActionShiftNavType(stringSerializer = DefaultParcelableNavTypeSerializer(UserActionShift::class.java))

class UserActionShiftNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<UserActionShift?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): UserActionShift? {
        // Yields null when the Bundle has no entry for the key.
        return bundle.getParcelable<UserActionShift>(key)
    }

    override fun parseValue(value: String): UserActionShift? {
        return if (value == "") null else stringSerializer.fromRouteString(value) as UserActionShift
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: UserActionShift?
    ) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: UserActionShift?): String {
        return if (value == null) "" else encodeForRoute(
            stringSerializer.toRouteString(value)
        )
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): UserActionShift? {
        return savedStateHandle.get(key)
    }
}
