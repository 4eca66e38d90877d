/*
 * Implements ResourceFetcher on the Application context, and Koin provides it as one shared
 * instance.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import org.koin.core.annotation.Single

@Single
class ResourceFetcherImpl(val app: Application) : ResourceFetcher {

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return app.getString(resId, *formatArgs)
    }

    override fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(app, resId)
    }

    override fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String {
        // Quantity is passed twice, once to choose the plural form and once as its format
        // argument, so 3 picks the "other" form and fills %d with 3.
        return app.resources.getQuantityString(resId, quantity, quantity)
    }

}
