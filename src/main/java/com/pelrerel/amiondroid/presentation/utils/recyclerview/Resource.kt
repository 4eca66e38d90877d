package com.pelrerel.amiondroid.presentation.utils.recyclerview

/**
 * Represents a resource that can be released manually.
 */
interface Resource {

    /**
     * Releases the Resource
     */
    fun release()
}
