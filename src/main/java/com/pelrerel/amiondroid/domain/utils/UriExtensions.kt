/*
 * Helpers that turn raw resource names into URIs, pull analytics JSON from URI fragments, and
 * classify strings or URIs as email, internal host or phone number.
 */
package com.pelrerel.amiondroid.domain.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * If no raw resource has this name, getIdentifier returns 0 and the path becomes "0".
 */
fun String.resourceRawNameToUri(context: Context): Uri? {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .appendPath(context.resources.getIdentifier(this, "raw", context.packageName).toString())
        .build()
}

/**
 * Compiled on first use; it matches only whole host names, with any number of leading subdomain
 * labels.
 */
private val internalHostPattern by lazy {
    Pattern.compile("(.+\\.)*(((medapp|medapp-alt)\\.example)|medlink\\.example|medlink\\\\.example|medapp-services\\.example|medapp-staging-services\\.example)")
}

private const val ANALYTICS_FRAGMENT_PREFIX = "analytics="

fun Uri.getAnalyticsJson(): JSONObject? {
    return fragment?.let { fragment ->
        if (fragment.startsWith(ANALYTICS_FRAGMENT_PREFIX)) {
            // A fragment "analytics={\"a\":1}" parses to {"a":1}; malformed JSON throws
            // JSONException.
            JSONObject(fragment.substringAfter(ANALYTICS_FRAGMENT_PREFIX, fragment))
        } else {
            null
        }
    }
}

/**
 * Works on any value through toString, so null becomes "null", which is not counted as an email.
 */
fun Any?.isEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this.toString()).matches() || this.toString().startsWith("mailto:")
}

fun Uri.isInternal(): Boolean {
    return host?.let {
        internalHostPattern.matcher(it).matches()
    } ?: false
}

/**
 * && binds before ||, so a digits-only string such as 5551234 is rejected unless it starts with
 * "tel:".
 */
fun Uri.isPhoneNumber(): Boolean {
    return (Patterns.PHONE.matcher(this.toString()).matches() && !TextUtils.isDigitsOnly(this.toString()) || this.toString().startsWith("tel:"))
}
