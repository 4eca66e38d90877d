package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

/**
 * Allows setting the error field in a [TextInputLayout] using Binding.
 */
@BindingAdapter("errorText")
fun TextInputLayout.setErrorMessage(errorText: String?) {
    // Reassigning an unchanged error is skipped, so an unchanged rebind does nothing.
    if (error != errorText) {
        error = errorText
    }
}
