/*
 * Converts a nullable UserActionStaff navigation argument between route text and stored Parcelable
 * form. On the route side, the injected Parcelable serializer produces text that is then encoded
 * for the route, and the empty string stands for null. parseValue reverses this and casts the
 * result to UserActionStaff. Bundle and SavedStateHandle reads and writes keep the object itself
 * under the given key, with no string step.
 */
package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams.UserActionStaff
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val userActionStaffNavType =
    UserActionStaffNavType(stringSerializer = DefaultParcelableNavTypeSerializer(UserActionStaff::class.java))

class UserActionStaffNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<UserActionStaff?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): UserActionStaff? {
        return bundle.getParcelable<UserActionStaff>(key)
    }

    override fun parseValue(value: String): UserActionStaff? {
        // Non-empty text must decode to a UserActionStaff, otherwise the cast throws
        // ClassCastException.
        return if (value == "") null else stringSerializer.fromRouteString(value) as UserActionStaff
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: UserActionStaff?
    ) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: UserActionStaff?): String {
        // On the route, null and a real value differ only in whether the text is empty.
        return if (value == null) "" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): UserActionStaff? {
        return savedStateHandle.get(key)
    }
}
