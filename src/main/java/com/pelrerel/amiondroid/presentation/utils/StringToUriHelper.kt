package com.pelrerel.amiondroid.presentation.utils

import android.content.Context
import android.net.Uri
import org.koin.core.annotation.Factory

@Factory
class StringToUriHelper(private val context: Context) {
    fun resourceRawNameToUri(resourceName: String): Uri? {
        // When no raw resource has this name, getIdentifier returns 0 and the Uri ends in /0.
        val id = context.resources.getIdentifier(
            resourceName,
            "raw",
            context.packageName
        )

        return Uri.Builder()
            .scheme("android.resource")
            .authority(context.packageName)
            .appendPath(id.toString())
            .build()
    }
}
