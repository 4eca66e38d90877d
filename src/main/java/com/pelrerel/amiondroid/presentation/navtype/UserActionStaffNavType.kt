package com.pelrerel.amiondroid.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams.UserActionStaff
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import app.core.eo1
import app.core.pd3
import app.core.yh1

val userActionStaffNavType =
    UserActionStaffNavType(stringSerializer = yh1(UserActionStaff::class.java))

class UserActionStaffNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : eo1<UserActionStaff?>(true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): UserActionStaff? {
        return bundle.getParcelable<UserActionStaff>(key)
    }

    override fun parseValue(value: String): UserActionStaff? {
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
        return if (value == null) "" else pd3.C(stringSerializer.toRouteString(value))
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): UserActionStaff? {
        return savedStateHandle.get(key)
    }
}
