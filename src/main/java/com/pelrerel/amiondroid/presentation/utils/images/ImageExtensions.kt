package com.pelrerel.amiondroid.presentation.utils.images

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import coil.transition.Transition
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.R

/**
 * Loads [url] cropped to a circle, showing the circle placeholder while loading.
 */
fun ImageView.setCircleImageUrl(
    url: String,
    size: Pair<Int, Int>? = null,
    errorCallback: () -> Unit = {},
    successCallback: () -> Unit = {}
) {
    setImageUrl(
        url = url,
        useCirclePlaceHolder = true,
        transformations = listOf(
            CircleCropTransformation()
        ),
        size = size,
        errorCallback = errorCallback,
        successCallback = successCallback
    )
}

/**
 * Loads the given [url], showing a placeholder while loading. An empty [url] is logged and loaded as null.
 */
fun ImageView.setImageUrl(
    url: String,
    useCirclePlaceHolder: Boolean = false,
    transformations: List<Transformation> = listOf(),
    size: Pair<Int, Int>? = null,
    errorCallback: () -> Unit = {},
    successCallback: () -> Unit = {}
) {
    // An empty string becomes null data, so the request fails into the error callback and never
    // fetches an empty address.
    val imageUrl: String? = if (url.isNotEmpty()) {
        url
    } else {
        log("The image URL is empty")
        null
    }

    val imageLoader = context.imageLoader

    // Fade transitions are off, so the placeholder swaps straight to the result.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .transitionFactory(Transition.Factory.NONE)
        .transformations(transformations)
    // An explicit size, e.g. 100 by 100, fixes the decode size; without one the image is scaled to
    // fit the target.
    if (size != null) {
        val width = size.first
        val height = size.second
        request.size(
            width = width,
            height = height
        )
    } else {
        request.scale(Scale.FIT)
    }
    // The view target set above stays, so a new request on this view replaces the previous one;
    // the listener only reports the result.
    val placeholder = if (useCirclePlaceHolder) {
        // Circle requests show the circle placeholder so the shape matches the cropped
        // result.
        R.drawable.circle_placeholder
    } else {
        R.drawable.rectangular_placeholder
    }
    request.placeholder(placeholder)
        .error(placeholder)
        .listener(
            onSuccess = { _, _ ->
                successCallback()
            },
            onError = { _, _ ->
                errorCallback()
            }
        )
    // Enqueued on the shared loader of the context, so loading is asynchronous and callbacks run
    // later.
    imageLoader.enqueue(request.build())
}
