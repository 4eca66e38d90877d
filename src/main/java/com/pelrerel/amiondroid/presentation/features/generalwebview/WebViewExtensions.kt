package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.content.res.Resources
import org.json.JSONArray
import org.json.JSONObject
import android.webkit.WebView

/** Adds all vararg elements to the receiver set and returns it */
internal fun <T> MutableSet<T>.and(vararg elements: T): MutableSet<T> {
    return this.apply { addAll(elements = elements.toCollection(LinkedHashSet())) }
}

/** Notifies JS of the impression ID change */
internal fun WebView.impressionIdChanged() {
    evaluateJavascript("impressionIDChanged()", null)
}

/** Sends JS native app safe areas info */
internal fun WebView.sendPageOffsets() {
    val screenHeight = height
    val density = Resources.getSystem().displayMetrics.density
    val topInset = 0
    // Converts the view height from pixels to density-independent units, e.g. 2400 px at density
    // 3.0 gives 800.0.
    val bottomInset = screenHeight / density
    evaluateJavascript("nativeScreenTopBottomChanged($topInset, $bottomInset)", null)
}

/** Runs [action] on each object of the receiver array, in order */
internal fun JSONArray.forEachObject(action: (JSONObject) -> Unit) {
    // getJSONObject throws JSONException when an element is not an object, stopping the remaining
    // iterations.
    for (index in 0 until length()) action(getJSONObject(index))
}
