/*
 * Wraps an inflated row view so that Item.bind can resolve strings, formatted with string or
 * single-int arguments, and drawables through the row view's own context; getDrawable may return
 * null.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

    val context: Context
        get() = containerView.context

    fun getString(@StringRes resId: Int, vararg formatArgs: String): String = context.getString(resId, *formatArgs)

    fun getString(@StringRes resId: Int, intArg: Int): String = context.getString(resId, intArg)

    fun getDrawable(@DrawableRes resId: Int): Drawable? = context.getDrawable(resId)
}
