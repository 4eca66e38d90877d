/*
 * Contract for checking a Trackable against the analytics schema.
 */
package com.pelrerel.amiondroid.tracker.analytics

interface SchemaValidator {
    companion object {
        const val TAG = "SchemaValidator"
    }

    suspend fun validate(trackable: Trackable): Boolean?
}
