/*
 * Abstracts lookup of string, drawable and plural resources by ID, so callers need no Android
 * Context.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceFetcher {

    /**
     * formatArgs fill the format placeholders in the string resource.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String

    fun getDrawable(@DrawableRes resId: Int): Drawable?

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String

}
