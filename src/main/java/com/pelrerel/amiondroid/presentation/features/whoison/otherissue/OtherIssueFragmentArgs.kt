/*
 * Holds the one required string argument, "shift", and moves it into and out of a Bundle or a
 * SavedStateHandle under that key. Both readers throw IllegalArgumentException when the key is
 * absent or its value is null, so a bad argument fails at once instead of producing a half-filled
 * object. This class treats the string as opaque, while OtherIssueFragment puts serialized JSON in
 * it.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.otherissue

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OtherIssueFragmentArgs(
    val shift: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle: Bundle = Bundle()
        __outBundle.putString("shift", this.shift)
        return __outBundle
    }

    /**
     * Uses the same "shift" key as toBundle, so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle: SavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("shift", this.shift)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherIssueFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(OtherIssueFragmentArgs::class.java.getClassLoader())
            val __result: OtherIssueFragmentArgs
            // Checking the key first separates a missing argument from one that is present but
            // null, and each case gets its own error message.
            if (bundle.containsKey("shift")) {
                val shift: String? = bundle.getString("shift")
                if (shift == null) {
                    throw IllegalArgumentException(
                        "Argument \"shift\" is marked as non-null but was passed a null value.")
                }
                __result = OtherIssueFragmentArgs(shift)
            } else {
                throw IllegalArgumentException("Required argument \"shift\" is missing and does not have an android:defaultValue")
            }
            return __result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherIssueFragmentArgs {
            val __result: OtherIssueFragmentArgs
            // Applies the same present-versus-null check as fromBundle, this time against the
            // SavedStateHandle.
            if (savedStateHandle.contains("shift")) {
                val shift: String? = savedStateHandle.get<String>("shift")
                if (shift == null) {
                    throw IllegalArgumentException(
                        "Argument \"shift\" is marked as non-null but was passed a null value")
                }
                __result = OtherIssueFragmentArgs(shift)
            } else {
                throw IllegalArgumentException("Required argument \"shift\" is missing and does not have an android:defaultValue")
            }
            return __result
        }
    }
}
