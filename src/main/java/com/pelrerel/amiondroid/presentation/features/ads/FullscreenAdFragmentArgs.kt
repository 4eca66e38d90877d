/*
 * Carries the ad's content URL between navigation and the fragment. It writes the URL to and reads
 * it back from a Bundle or a SavedStateHandle under the key "content_url". Both readers fall back
 * to an empty string when the key is missing. They throw IllegalArgumentException when the key is
 * present but holds null.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle

data class FullscreenAdFragmentArgs(
    val contentUrl: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("content_url", this.contentUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Argument order is key first, then value.
        result.set("content_url", this.contentUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullscreenAdFragmentArgs {
            // Set before any read, so values in the bundle are unmarshalled with this class's
            // loader.
            bundle.classLoader = FullscreenAdFragmentArgs::class.java.classLoader
            val __contentUrl : String?
            if (bundle.containsKey("content_url")) {
                __contentUrl = bundle.getString("content_url")
                if (__contentUrl == null) {
                    throw IllegalArgumentException("Argument \"content_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key gives the same default as the constructor parameter.
                __contentUrl = ""
            }
            return FullscreenAdFragmentArgs(
                __contentUrl
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullscreenAdFragmentArgs {
            val __contentUrl : String?
            if (savedStateHandle.contains("content_url")) {
                // The key is known to exist here, so null can only mean a stored null value, which
                // is rejected.
                __contentUrl = savedStateHandle.get<String?>("content_url") ?:
                        throw IllegalArgumentException("Argument \"content_url\" is marked as non-null but was passed a null value")
            } else {
                __contentUrl = ""
            }
            return FullscreenAdFragmentArgs(
                __contentUrl
            )
        }
    }
}
