/*
 * Forwards each checked-state change of a CompoundButton to a bound lambda as one Boolean,
 * replacing any earlier listener.
 */
package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import android.widget.CompoundButton
import androidx.databinding.BindingAdapter

/**
 * Sets the [CompoundButton.setOnCheckedChangeListener].
 */
@BindingAdapter("onCheckedChanged")
fun setOnCheckedChanged(
    view: CompoundButton,
    on: (enabled: Boolean) -> Unit
) {
    view.setOnCheckedChangeListener { _, isEnabled -> on(isEnabled) }
}
