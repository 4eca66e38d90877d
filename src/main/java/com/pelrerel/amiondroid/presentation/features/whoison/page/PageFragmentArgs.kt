/*
 * Carries the one required navigation argument, the string stored under the key "participant". It
 * converts that argument to a Bundle or a SavedStateHandle and back. Both readers throw
 * IllegalArgumentException when the key is absent or its value is null, so a built instance always
 * holds a non-null string.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PageFragmentArgs(
  val participant: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("participant", this.participant)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("participant", this.participant)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PageFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(PageFragmentArgs::class.java.classLoader)
      val __participant : String?
      if (bundle.containsKey("participant")) {
        __participant = bundle.getString("participant")
        if (__participant == null) {
          throw IllegalArgumentException("Argument \"participant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"participant\" is missing and does not have an android:defaultValue")
      }
      return PageFragmentArgs(__participant)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PageFragmentArgs {
      val __participant : String?
      if (savedStateHandle.contains("participant")) {
        // A key that is present but holds null is rejected just like a missing key.
        __participant = savedStateHandle["participant"]
        if (__participant == null) {
          throw IllegalArgumentException("Argument \"participant\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"participant\" is missing and does not have an android:defaultValue")
      }
      return PageFragmentArgs(__participant)
    }
  }
}
