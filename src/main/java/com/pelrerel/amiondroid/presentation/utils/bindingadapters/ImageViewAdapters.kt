package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import coil.transform.CircleCropTransformation
import com.pelrerel.amiondroid.presentation.utils.images.setImageUrl

/**
 * Binding adapter that allows setting the drawable of an [ImageView] using databinding.
 */
@BindingAdapter("setDrawableResource")
fun ImageView.setDrawableResource(
    @DrawableRes drawable: Int
) {
    setImageResource(drawable)
}

/**
 * Binding adapter that loads an image URL, optionally cropped to a circle.
 */
@BindingAdapter(
    "setImageUrl",
    "isCircle",
    requireAll = false
)
fun ImageView.setImageUrl(imageUrl: String?, isCircle: Boolean?) {
    // The view tag remembers the last requested URL, so rebinding the same URL skips a reload and
    // a null URL leaves the current image as is.
    if (imageUrl != null && this.tag != imageUrl) {
        setImageUrl(
            url = imageUrl,
            useCirclePlaceHolder = isCircle ?: false,
            transformations = if (isCircle == true) {
                listOf(
                    CircleCropTransformation()
                )
            } else {
                listOf()
            }
        )
        // Set only after the request is enqueued; a failed load still counts as loaded for this
        // URL.
        this.tag = imageUrl
    }
}
