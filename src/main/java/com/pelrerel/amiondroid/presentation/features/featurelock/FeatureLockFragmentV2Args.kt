/*
 * Converts the Compose lock screen's single required featureTitle argument to and from a Bundle or
 * a SavedStateHandle, always under the key "featureTitle". Each reader throws
 * IllegalArgumentException when the key is missing, and separately when it holds null. A valid
 * title survives a toBundle and fromBundle round trip unchanged.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeatureLockFragmentV2Args(
    val featureTitle: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        it.putString("featureTitle", this.featureTitle)
    }

    @SuppressWarnings("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["featureTitle"] = this.featureTitle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeatureLockFragmentV2Args {
            // Sets the class loader before reading, as FeatureLockFragmentArgs does.
            bundle.classLoader = FeatureLockFragmentV2Args::class.java.classLoader
            val __featureTitle: String? = if (bundle.containsKey("featureTitle")) {
                bundle.getString("featureTitle")
            } else {
                throw IllegalArgumentException("Required argument \"featureTitle\" is missing and does not have an android:defaultValue")
            }
            if (__featureTitle == null) {
                throw IllegalArgumentException("Argument \"featureTitle\" is marked as non-null but was passed a null value.")
            }
            return FeatureLockFragmentV2Args(__featureTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            FeatureLockFragmentV2Args {
            // If the key is present but holds a null value, this step passes and the null check
            // below throws instead.
            val __featureTitle: String? = if (savedStateHandle.contains("featureTitle")) {
                savedStateHandle["featureTitle"]
            } else {
                throw IllegalArgumentException("Required argument \"featureTitle\" is missing and does not have an android:defaultValue")
            }
            if (__featureTitle == null) {
                throw IllegalArgumentException("Argument \"featureTitle\" is marked as non-null but was passed a null value")
            }
            return FeatureLockFragmentV2Args(__featureTitle)
        }
    }
}
